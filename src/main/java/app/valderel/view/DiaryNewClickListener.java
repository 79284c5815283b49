/*
 * Runs the diary fragment's new_diary action when its bound view is clicked; the base class drops
 * rapid repeat clicks before doClick runs.
 */
package app.valderel.view;

import android.view.View;

class DiaryNewClickListener extends butterknife.internal.DebouncingOnClickListener {
final DiaryFragment_ViewBinding owner;
final DiaryFragment fragment;

DiaryNewClickListener(DiaryFragment_ViewBinding owner, DiaryFragment fragment) {
    this.owner = owner;
    this.fragment = fragment;
}

@Override
public void doClick(View view) {
    fragment.new_diary();
}
}
