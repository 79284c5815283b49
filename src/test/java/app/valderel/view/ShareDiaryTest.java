/*
 * Exercises the shared board: diaries kept under one writer name and
 * ShareDiaryFragment.SHARE_PASSWORD in the test server's store. seed() and board() write JSON
 * entries straight into store.diaries. openBoard() and openRow() then walk from the drawer through
 * the list to the read view. Tests post, filter, search, swipe, bookmark, edit and delete, and
 * check menus, dialogs, snackbars and the stored JSON. Replies arrive asynchronously, so most
 * checks wait in TestApp.idleUntil rather than asserting at once.
 */
package app.valderel.view;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.TestApp;
import app.valderel.bean.Dream;
import app.valderel.listview.TagListAdapter;
import stubs.server.AppServer;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareDiaryTest {
    /**
     * Writer name the board's entries are stored under; posted and edited entries are checked
     * against it.
     */
    static final String BOARD = "모두의 일기장";

    /** Puts an entry straight into the stand-in, as if written earlier. */
    static void seed(Store store, String writer, String pwd, String title, String content, boolean fav) {
        JsonObject diary = new JsonObject();
        // The id and the date suffix both come from the current list size, so each later seed
        // sorts as newer; ids stay unique only while nothing is removed first.
        diary.addProperty("id", store.diaries.size() + 1);
        diary.addProperty("writer", writer);
        diary.addProperty("pwd", pwd);
        diary.addProperty("title", title);
        diary.addProperty("content", content);
        diary.addProperty("date", "2026-12-0" + (store.diaries.size() + 1));
        diary.addProperty("fav", fav);
        // Stored as a string; drawingItemOpensTheDrawing replaces it with "1" to point at
        // store.drawings key 1.
        diary.addProperty("photoId", "0");
        store.diaries.add(diary);
    }

    /** A board of three entries (the middle one a favourite) and one diary of someone else. */
    static Store board() throws Exception {
        // The other writer's diary is seeded second, so board entries get ids 1, 3 and 4; shown
        // newest first, the board reads 시험 꿈, 바다 꿈, 하늘을 나는 꿈, and it leaves out the private diary.
        Store store = TestApp.server().store;
        seed(store, BOARD, ShareDiaryFragment.SHARE_PASSWORD, "하늘을 나는 꿈", "구름 위를 날았다", false);
        seed(store, "꿈나무", "password1", "혼자만의 꿈", "비밀", false);
        seed(store, BOARD, ShareDiaryFragment.SHARE_PASSWORD, "바다 꿈", "고래와 헤엄쳤다", true);
        seed(store, BOARD, ShareDiaryFragment.SHARE_PASSWORD, "시험 꿈", "시험지가 백지였다", false);
        return store;
    }

    /** The main screen without the start notice. */
    static MainActivity main() throws Exception {
        // Written before startMain so the activity reads it as it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit().putInt("prefnum", 2).commit();
        MainActivity main = TestApp.startMain();
        // The home's list has filled the drawer header, so its reply can't overwrite the board's.
        TestApp.idleUntil(() -> ((TextView) main.findViewById(R.id.textView_NavigationHeaderSubtitle)).length() > 0);
        return main;
    }

    static Fragment showing(MainActivity main) {
        // Runs pending work first so that fragment transactions are committed before the lookup.
        TestApp.idle(0);
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** The drawer's 모두의 일기장, once its list has arrived. */
    static ShareDiaryFragment openBoard(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_share));
        ShareDiaryFragment board = (ShareDiaryFragment) showing(main);
        // The adapter is set only once the list reply has been handled.
        TestApp.idleUntil(() -> board.recyclerView.getAdapter() != null);
        return board;
    }

    static List<String> titles(ShareDiaryFragment board) {
        List<String> titles = new ArrayList<>();
        // Titles are in the order the adapter currently shows, after any filter or search.
        for (Dream dream : ((TagListAdapter) board.recyclerView.getAdapter()).getItems()) {
            titles.add(dream.getTitle());
        }
        return titles;
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the board's row at that position. */
    static ShareDiaryViewFragment openRow(MainActivity main, ShareDiaryFragment board, int position) {
        // With no measure and layout pass the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition would return null; 480 by 800 leaves room for the
        // seeded rows.
        board.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        board.recyclerView.layout(0, 0, 480, 800);
        board.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return (ShareDiaryViewFragment) showing(main);
    }

    static void fling(View view, float fromX, float toX) {
        // A down, move and up at y 50 over 40 ms; a higher fromX than toX swipes left, which moves
        // to the next row down the list, and the reverse moves back.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    static String snackbar(Activity activity) {
        // Breadth-first walk of the whole window from the decor view; returns the first view with
        // the snackbar text id, or null if none is shown.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view.getId() == R.id.snackbar_text) {
                return ((TextView) view).getText().toString();
            }
            if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                    views.add(((ViewGroup) view).getChildAt(c));
                }
            }
        }
        return null;
    }

    static JsonObject stored(Store store, String title) {
        // First entry with that title, or null; editAndDeleteASharedEntry waits for the null to
        // confirm a deletion.
        for (JsonObject diary : store.diaries) {
            if (diary.get("title").getAsString().equals(title)) {
                return diary;
            }
        }
        return null;
    }

    @Test
    public void boardListsEverySharedEntryNewestFirst() throws Exception {
        Store store = board();
        MainActivity main = main();
        ShareDiaryFragment board = openBoard(main);
        assertEquals("모두의 일기장", main.getSupportActionBar().getTitle());
        assertEquals(List.of("시험 꿈", "바다 꿈", "하늘을 나는 꿈"), titles(board));
        TextView name = main.findViewById(R.id.textView_NavigationHeaderName);
        TextView subtitle = main.findViewById(R.id.textView_NavigationHeaderSubtitle);
        assertEquals("모두의 일기장", name.getText().toString());
        // Counts only the three board entries, not the other writer's diary.
        assertEquals("누적 꿈 일기 3개", subtitle.getText().toString());
        // The notice card comes from a separate reply, so the test waits for it to become visible.
        TestApp.idleUntil(() -> board.emergency_cardView.getVisibility() == View.VISIBLE);
        assertEquals("긴급공지", board.emergency_title.getText().toString());

        // Added after the board has loaded; the refresh pulls it in, and as the newest entry it
        // shows first.
        seed(store, BOARD, ShareDiaryFragment.SHARE_PASSWORD, "새 꿈", "방금 올라온 꿈", false);
        board.onRefresh();
        TestApp.idleUntil(() -> titles(board).size() == 4);
        assertEquals("새 꿈", titles(board).get(0));
    }

    @Test
    public void emptyBoardShowsTheEmptyView() throws Exception {
        // Server with nothing seeded, so the list is empty and the header subtitle shows the
        // no-data text.
        TestApp.server();
        MainActivity main = main();
        ShareDiaryFragment board = openBoard(main);
        assertEquals(View.VISIBLE, board.rootView.findViewById(R.id.empty_view).getVisibility());
        assertEquals("일기장 정보 없음",
                ((TextView) main.findViewById(R.id.textView_NavigationHeaderSubtitle)).getText().toString());
    }

    @Test
    public void favouritesFilterAndSearch() throws Exception {
        board();
        MainActivity main = main();
        ShareDiaryFragment board = openBoard(main);
        // The filter shows favourites only, and re-enables its menu item once the reply arrives.
        TestApp.item(main, R.id.action_filter);
        TestApp.idleUntil(() -> titles(board).size() == 1);
        assertEquals("바다 꿈", titles(board).get(0));
        assertFalse(board.showAll);
        assertTrue(board.filterMenuItem.isEnabled());

        // The second press goes back to the whole board.
        TestApp.item(main, R.id.action_filter);
        TestApp.idleUntil(() -> titles(board).size() == 3);
        assertTrue(board.showAll);

        // Typing filters by title or content; an empty query brings all back.
        SearchView search = (SearchView) TestApp.menu(main).findItem(R.id.action_search).getActionView();
        search.setQuery("고래", false);
        assertEquals(List.of("바다 꿈"), titles(board));
        search.setQuery("꿈", false);
        assertEquals(3, titles(board).size());
        search.setQuery("없는 말", false);
        assertEquals(0, titles(board).size());
        search.setQuery("", false);
        assertEquals(3, titles(board).size());
    }

    @Test
    public void aListThatFailsToComeStopsTheSpinner() throws Exception {
        board();
        MainActivity main = main();
        ShareDiaryFragment board = openBoard(main);
        AppServer.start().store = null; // the server fails every request
        TestApp.item(main, R.id.action_filter);
        // After a failed request the spinner stops, the filter item is enabled again and a
        // snackbar reports the error.
        TestApp.idleUntil(() -> board.progressBar.getVisibility() != View.VISIBLE);
        assertTrue(board.filterMenuItem.isEnabled());
        TestApp.idleUntil(() -> "일기장을 불러오지 못했습니다".equals(snackbar(main)));
    }

    @Test
    public void postToTheBoard() throws Exception {
        Store store = TestApp.server().store;
        MainActivity main = main();
        ShareDiaryFragment board = openBoard(main);
        // The plus button reveals the new-entry and recording choices.
        TestApp.click(board.plus);
        TestApp.click(board.new_diary);
        WriteShareDiaryFragment write = (WriteShareDiaryFragment) showing(main);
        assertEquals("공유 일기 작성", main.getSupportActionBar().getTitle());
        write.diary_title.setText("모두에게");
        write.diary_content.setText("함께 꾼 꿈");
        // Typing backs the title up into bak_title as the user writes.
        assertEquals("모두에게", main.getSharedPreferences("Valderel", Context.MODE_PRIVATE).getString("bak_title", ""));
        TestApp.item(main, R.id.action_favorite_normal);
        assertTrue(write.removeFavoriteItem.isVisible());

        // Kept so its enabled state can be checked while the post is in flight.
        MenuItem confirm = TestApp.menu(main).findItem(R.id.action_confirm);
        TestApp.item(main, R.id.action_confirm);
        assertEquals("경고", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The confirm item stays disabled until the post result dialog is dismissed.
        assertFalse(confirm.isEnabled());
        TestApp.idleUntil(() -> "게시 완료".equals(dialog().getTitleView().getText().toString()));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(confirm.isEnabled());
        // A successful post clears the backup, and the entry is stored under the board writer with
        // the favourite flag set.
        assertEquals("", main.getSharedPreferences("Valderel", Context.MODE_PRIVATE).getString("bak_title", ""));
        JsonObject posted = stored(store, "모두에게");
        assertEquals(BOARD, posted.get("writer").getAsString());
        assertTrue(posted.get("fav").getAsBoolean());

        ShareDiaryFragment back = (ShareDiaryFragment) showing(main);
        // Dismissing the result returns to the board, which reloads and lists the new entry.
        TestApp.idleUntil(() -> back.recyclerView.getAdapter() != null && titles(back).contains("모두에게"));

        TestApp.click(back.plus);
        TestApp.click(back.recording);
        assertTrue(showing(main) instanceof recording);
    }

    @Test
    public void postingNeedsTitleAndContentAndPlayingNeedsARecording() throws Exception {
        Store store = TestApp.server().store;
        MainActivity main = main();
        ShareDiaryFragment board = openBoard(main);
        TestApp.click(board.plus);
        TestApp.click(board.new_diary);
        WriteShareDiaryFragment write = (WriteShareDiaryFragment) showing(main);
        // Content is left empty: the post is refused at once with a failure dialog, and after 300
        // ms the store is still empty.
        write.diary_title.setText("제목만");
        TestApp.item(main, R.id.action_confirm);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("게시 실패", dialog().getTitleView().getText().toString());
        TestApp.idle(300);
        assertTrue(store.diaries.isEmpty());

        // Play with nothing recorded only toasts, leaving the play item visible.
        TestApp.item(main, R.id.action_play);
        assertEquals("녹음한 꿈 일기가 없습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(write.playItem.isVisible());
    }

    @Test
    public void readTheBoardAndSwipeThroughIt() throws Exception {
        board();
        MainActivity main = main();
        // Position 1 of the newest-first list is 바다 꿈, the favourite.
        ShareDiaryViewFragment view = openRow(main, openBoard(main), 1);
        assertEquals("바다 꿈", view.DiaryTitle.getText().toString());
        // Swiping left on the content moves to 하늘을 나는 꿈; it is not a favourite, so the
        // add-bookmark item shows.
        fling(view.DiaryContent, 400, 100);
        assertEquals("하늘을 나는 꿈", view.DiaryTitle.getText().toString());
        assertTrue(view.firstMenuItem.isVisible());
        // A right swipe on the frame also counts and returns to the favourite, which shows the
        // remove item.
        fling(view.dv_frame, 100, 400);
        assertEquals("바다 꿈", view.DiaryTitle.getText().toString());
        assertTrue(view.secondMenuItem.isVisible());
        // Past the last entry the first comes again.
        fling(view.DiaryContent, 400, 100);
        fling(view.DiaryContent, 400, 100);
        assertEquals("시험 꿈", view.DiaryTitle.getText().toString());
    }

    @Test
    public void bookmarkOnAndOff() throws Exception {
        Store store = board();
        MainActivity main = main();
        // Position 0 is 시험 꿈, not a favourite, so only the add item is visible.
        ShareDiaryViewFragment view = openRow(main, openBoard(main), 0);
        assertTrue(view.firstMenuItem.isVisible());
        assertFalse(view.secondMenuItem.isVisible());

        // The bookmark item stores fav true, sets flag and swaps the two menu items.
        TestApp.item(main, R.id.bookmark);
        TestApp.idleUntil(() -> view.flag);
        assertTrue(stored(store, "시험 꿈").get("fav").getAsBoolean());
        assertTrue(view.secondMenuItem.isVisible());
        assertFalse(view.firstMenuItem.isVisible());

        // R.id.share is the item that removes the favourite here; it clears fav and flag and
        // reports it in a snackbar.
        TestApp.item(main, R.id.share);
        TestApp.idleUntil(() -> !view.flag);
        assertFalse(stored(store, "시험 꿈").get("fav").getAsBoolean());
        assertTrue(view.firstMenuItem.isVisible());
        assertEquals("일기장이 즐겨찾기에서 삭제되었습니다", snackbar(main));
    }

    @Test
    public void entriesGoneFromTheServerSayTheBookmarkAndDeleteFailed() throws Exception {
        Store store = board();
        MainActivity main = main();
        ShareDiaryViewFragment view = openRow(main, openBoard(main), 0);
        // Another phone deletes them (the board has one password) while they are open here.
        store.diaries.remove(stored(store, "시험 꿈"));
        store.diaries.remove(stored(store, "바다 꿈"));
        // Adding a bookmark to an entry the server no longer has fails: the spinner stops, a
        // snackbar reports it and the menu stays as it was.
        TestApp.item(main, R.id.bookmark);
        TestApp.idleUntil(() -> view.progressBar.getVisibility() != View.VISIBLE);
        assertEquals("오류로 인해 즐겨찾기를 추가하지 못했습니다", snackbar(main));
        assertTrue(view.firstMenuItem.isVisible());

        // Swipes to 바다 꿈, a favourite, whose removal fails the same way.
        fling(view.DiaryContent, 400, 100);
        TestApp.item(main, R.id.share);
        TestApp.idleUntil(() -> "오류로 인해 즐겨찾기를 삭제하지 못했습니다".equals(snackbar(main)));
        assertTrue(view.secondMenuItem.isVisible());

        // Deleting a missing entry shows a failure dialog and stays on the read view.
        TestApp.item(main, R.id.delete);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idleUntil(() -> "삭제 실패".equals(dialog().getTitleView().getText().toString()));
        assertTrue(view.progressBar.getVisibility() != View.VISIBLE);
        assertTrue(showing(main) == view);
    }

    @Test
    public void editAndDeleteASharedEntry() throws Exception {
        Store store = board();
        MainActivity main = main();
        ShareDiaryViewFragment view = openRow(main, openBoard(main), 0);
        TestApp.item(main, R.id.edit);
        EditDiary edit = (EditDiary) showing(main);
        edit.diary_title.setText("고친 시험 꿈");
        // Submitting the edit waits for the done dialog, then returns to the board, where the
        // entry keeps the board writer.
        TestApp.item(main, R.id.action_steady_submit);
        TestApp.idleUntil(() -> dialog() != null && "수정 완료".equals(dialog().getTitleView().getText().toString()));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        ShareDiaryFragment board = (ShareDiaryFragment) showing(main);
        TestApp.idleUntil(() -> board.recyclerView.getAdapter() != null && titles(board).contains("고친 시험 꿈"));
        assertEquals(BOARD, stored(store, "고친 시험 꿈").get("writer").getAsString());
        ShareDiaryViewFragment again = openRow(main, board, 0);

        // A confirmed delete removes the entry from the store, goes back to the board and sets
        // diaryDeleted.
        TestApp.item(main, R.id.delete);
        assertEquals("삭제 확인", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idleUntil(() -> stored(store, "고친 시험 꿈") == null);
        TestApp.idleUntil(() -> showing(main) instanceof ShareDiaryFragment);
        assertTrue(main.getSharedPreferences("Valderel", Context.MODE_PRIVATE).getBoolean("diaryDeleted", false));
    }

    @Test
    public void drawingItemOpensTheDrawing() throws Exception {
        Store store = board();
        // A blank 40 by 30 JPEG written with ImageIO under drawings key 1 and linked through
        // photoId.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        store.drawings.put(1, jpeg.toByteArray());
        stored(store, "시험 꿈").addProperty("photoId", "1");
        MainActivity main = main();
        ShareDiaryViewFragment view = openRow(main, openBoard(main), 0);
        TestApp.item(main, R.id.image);
        TestApp.idleUntil(() -> showing(main) instanceof PhotoViewFragment);
        PhotoViewFragment photo = (PhotoViewFragment) showing(main);
        // The drawable is set only after the image bytes arrive, so the test waits for it.
        TestApp.idleUntil(() -> photo.photo.getDrawable() != null);
    }
}
