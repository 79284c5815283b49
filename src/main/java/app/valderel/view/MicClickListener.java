/*
 * Butter Knife debounced click handler that collapses rapid repeated taps and forwards a tap to
 * recording.mic().
 */
package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MicClickListener extends DebouncingOnClickListener {
    final recording_ViewBinding binding;
    final recording recording;

    MicClickListener(recording_ViewBinding binding, recording recording) {
        this.binding = binding;
        this.recording = recording;
    }

    @Override
    public void doClick(View view) {
        recording.mic();
    }
}
