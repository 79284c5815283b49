package app.valderel.view;

import android.view.View;

class DiaryNewClickListener extends butterknife.internal.DebouncingOnClickListener {
final DiaryFragment_ViewBinding owner;
final DiaryFragment fragment;

DiaryNewClickListener(DiaryFragment_ViewBinding owner2, DiaryFragment fragment2) {
    owner = owner2;
    fragment = fragment2;
}

@Override
public void doClick(View view) {
    fragment.new_diary();
}
}
