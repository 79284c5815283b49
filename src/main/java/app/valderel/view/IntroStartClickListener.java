/*
 * Debounced click listener that calls start_tutorial on the held tutorial page. The base class
 * ignores further clicks until it re-enables itself, so a rapid double tap starts the tutorial
 * once.
 */
package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 *     OnClickListener on start tutorial button.
 */
class IntroStartClickListener extends DebouncingOnClickListener {

    final intro_tutorial_6_ViewBinding binding;
    final intro_tutorial_6 target;

    IntroStartClickListener(intro_tutorial_6_ViewBinding binding, intro_tutorial_6 target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.start_tutorial();
    }
}
