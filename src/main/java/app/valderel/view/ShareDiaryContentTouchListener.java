/*
 * Swipe handler for ShareDiaryViewFragment's content view that pages through the static diaryList
 * with wraparound. SwipeTouchListener picks which method runs. Each swipe moves currentIndex,
 * shows that entry's title, content and date, then sets flag and the two menu items from the
 * entry's favourite state.
 */
package app.valderel.view;

import android.content.Context;

class ShareDiaryContentTouchListener extends SwipeTouchListener {

    final ShareDiaryViewFragment fragment;

    ShareDiaryContentTouchListener(ShareDiaryViewFragment fragment, Context context) {
        super(context);

        this.fragment = fragment;
    }

    @Override
    public void onSwipeNext() {
        // diaryList must hold at least one entry; when empty, the index becomes 0 and get throws
        // IndexOutOfBoundsException.
        fragment.currentIndex++;

        // Stepping past the last entry wraps to the first: with 3 diaries, index 2 becomes 3 and
        // is reset to 0.
        if (fragment.currentIndex > ShareDiaryViewFragment.diaryList.size() - 1)
            fragment.currentIndex = 0;

        fragment.DiaryTitle.setText(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getTitle());
        // Three newlines are added after the content, so the text view ends with blank lines.
        fragment.DiaryContent.setText(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getContent() + "\n\n\n");
        fragment.DiaryDate.setText(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getDate());

        // Non-favourites show firstMenuItem and favourites show secondMenuItem, so exactly one is
        // visible, with flag recording which.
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

        // Stepping before the first entry wraps to the last: with 3 diaries, 0 becomes -1 and then
        // 2.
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
