/*
 * Each swipe moves fragment.position by one, wrapping at both ends. It then copies the title,
 * content, date and favourite flag of that entry into the fragment. The two favourite menu items
 * are switched so that exactly one of them is visible.
 */
package app.valderel.view;

import android.content.Context;

/**
 * Swiping moves the viewer through DiaryViewFragment.diaries in a circle, showing the entry and
 * its favourite state.
 */
class DiaryContentTouchListener extends SwipeTouchListener {
    final DiaryViewFragment fragment;

    DiaryContentTouchListener(DiaryViewFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSwipeNext() {
        fragment.position++;
        // With 3 diaries, a swipe forward from 2 gives 3, which wraps to 0. The list must not be
        // empty, or show() throws on get(0).
        if (fragment.position > DiaryViewFragment.diaries.size() - 1)
            fragment.position = 0;
        show();
    }

    @Override
    public void onSwipePrevious() {
        fragment.position--;
        // With 3 diaries, a swipe back from 0 gives -1, which wraps to 2.
        if (fragment.position < 0)
            fragment.position = DiaryViewFragment.diaries.size() - 1;
        show();
    }

    private void show() {
        fragment.DiaryTitle.setText(DiaryViewFragment.diaries.get(fragment.position).getTitle());
        // Three blank lines are appended after the diary text.
        fragment.DiaryContent.setText(DiaryViewFragment.diaries.get(fragment.position).getContent() + "\n\n\n");
        fragment.DiaryDate.setText(DiaryViewFragment.diaries.get(fragment.position).getDate());
        fragment.isFavorite = DiaryViewFragment.diaries.get(fragment.position).isFav();
        fragment.removeFavoriteItem.setVisible(fragment.isFavorite);
        fragment.addFavoriteItem.setVisible(!fragment.isFavorite);
    }
}
