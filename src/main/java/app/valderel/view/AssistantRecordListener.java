/*
 * Forwards a debounced click on its view to the Assistant's startrecording method; the base class
 * ignores further clicks until it re-enables itself.
 */
package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssistantRecordListener extends DebouncingOnClickListener {
    final Assistant_ViewBinding binding;
    final Assistant assistant;
    AssistantRecordListener(Assistant_ViewBinding b, Assistant m) {
        binding = b;
        assistant = m;
    }
    @Override
    public void doClick(View view) {
        assistant.startrecording();
    }
}
