/*
 * Butter Knife debounced click handler for the share-diary screen that collapses rapid repeated
 * taps and calls fragment.recording().
 */
package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordingClickListener extends DebouncingOnClickListener {
    final ShareDiaryFragment_ViewBinding binding;
    final ShareDiaryFragment fragment;

    RecordingClickListener(ShareDiaryFragment_ViewBinding binding, ShareDiaryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        fragment.recording();
    }
}
