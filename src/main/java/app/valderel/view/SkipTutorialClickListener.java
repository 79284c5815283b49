/*
 * Forwards a tap on the skip text to the tutorial page's skip method.
 */
package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 *     OnClickListener on skip tutorial text.
 */
class SkipTutorialClickListener extends DebouncingOnClickListener {

    final intro_tutorial_6_ViewBinding binding;
    final intro_tutorial_6 target;

    SkipTutorialClickListener(intro_tutorial_6_ViewBinding binding, intro_tutorial_6 target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops taps that arrive in quick succession, so skip runs once
        // per burst.
        target.skip_tutorial();
    }
}
