package app.valderel.view;

import android.view.View;

class TutorialCheckClickListener extends butterknife.internal.DebouncingOnClickListener {
final TutorialFragment_ViewBinding owner;
final TutorialFragment fragment;

TutorialCheckClickListener(TutorialFragment_ViewBinding owner2, TutorialFragment fragment2) {
    owner = owner2;
    fragment = fragment2;
}

@Override
public void doClick(View view) {
    fragment.check_tutorial();
}
}
