/*
 * Runs the tutorial fragment's check_tutorial action when its bound view is clicked; the base
 * class filters rapid repeat clicks.
 */
package app.valderel.view;

import android.view.View;

class TutorialCheckClickListener extends butterknife.internal.DebouncingOnClickListener {
final TutorialFragment_ViewBinding owner;
final TutorialFragment fragment;

TutorialCheckClickListener(TutorialFragment_ViewBinding owner, TutorialFragment fragment) {
    this.owner = owner;
    this.fragment = fragment;
}

@Override
public void doClick(View view) {
    fragment.check_tutorial();
}
}
