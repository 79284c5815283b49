/*
 * Swipe handler for ShareDiaryViewFragment's frame view with the same paging as
 * ShareDiaryContentTouchListener. It moves currentIndex through the static diaryList with
 * wraparound, refreshes the title, content and date views, and sets flag and the two menu items
 * from the current entry's favourite state.
 */
package app.valderel.view;

import android.content.Context;

class ShareDiaryFrameTouchListener extends SwipeTouchListener {

    final ShareDiaryViewFragment fragment;

    ShareDiaryFrameTouchListener(ShareDiaryViewFragment fragment, Context context) {
        super(context);

        this.fragment = fragment;
    }

    @Override
    public void onSwipeNext() {
        // With an empty diaryList the index is reset to 0 and get throws, so at least one entry is
        // required.
        fragment.currentIndex++;

        // Past the end wraps to 0, e.g. with 4 diaries index 3 becomes 4 and then 0.
        if (fragment.currentIndex > ShareDiaryViewFragment.diaryList.size() - 1)
            fragment.currentIndex = 0;

        fragment.DiaryTitle.setText(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getTitle());
        fragment.DiaryContent.setText(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getContent() + "\n\n\n");
        fragment.DiaryDate.setText(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getDate());

        // Exactly one of the two menu items stays visible: firstMenuItem for a non-favourite,
        // secondMenuItem for a favourite, matching flag.
        if (!ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).isFav()) {
            fragment.flag = false;
            fragment.secondMenuItem.setVisible(false);
            fragment.firstMenuItem.setVisible(true);
        }
        else {
            fragment.flag = true;
            fragment.secondMenuItem.setVisible(true);
            fragment.firstMenuItem.setVisible(false);
        }
    }

    @Override
    public void onSwipePrevious() {
        fragment.currentIndex--;

        // Below zero wraps to the last index, e.g. with 4 diaries 0 becomes -1 and then 3.
        if (fragment.currentIndex < 0)
            fragment.currentIndex = ShareDiaryViewFragment.diaryList.size() - 1;

        fragment.DiaryTitle.setText(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getTitle());
        fragment.DiaryContent.setText(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getContent() + "\n\n\n");
        fragment.DiaryDate.setText(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getDate());

        if (!ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).isFav()) {
            fragment.flag = false;
            fragment.secondMenuItem.setVisible(false);
            fragment.firstMenuItem.setVisible(true);
        }
        else {
            fragment.flag = true;
            fragment.secondMenuItem.setVisible(true);
            fragment.firstMenuItem.setVisible(false);
        }
    }
}
