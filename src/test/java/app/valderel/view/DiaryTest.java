/*
 * Robolectric tests that walk each diary job from the app's start, together with static helpers
 * that DiaryRulesTest reuses. The helpers work the latest MaterialDialog, read the app's
 * "Valderel" preferences, seed the server store, rewire one server endpoint by reflection, open
 * the main screen logged in, find the fragment in content_main, and dispatch clicks and swipes.
 * Most helpers end with TestApp.idle(0) so that work posted to the UI has run before the caller
 * checks anything. A test seeds the store, starts MainActivity, acts, and then waits with
 * TestApp.idleUntil for the replies.
 */
package app.valderel.view;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.TestApp;
import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diary's jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    AppServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Gives null when nothing has shown or the latest dialog is another kind; press and type use
     * the result directly, so they need a MaterialDialog to be showing.
     */
    static MaterialDialog dialog() {
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof MaterialDialog ? (MaterialDialog) latest : null;
    }

    static void press(DialogAction action) {
        // Idling afterwards lets the dialog that the click opens become the latest one before the
        // next helper looks it up.
        dialog().getActionButton(action).performClick();
        TestApp.idle(0);
    }

    static void type(String text) {
        dialog().getInputEditText().setText(text);
        press(DialogAction.POSITIVE);
    }

    static SharedPreferences prefs() {
        // The file name and mode are the ones the app reads; tests write with commit so the values
        // are in place before the app starts.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
    }

    /** A diary the server keeps, and its account. */
    static void diary(AppServer server, int id, String title, String content, String date, boolean fav) {
        // Each call stores the same account, so repeated calls overwrite it. Diaries are appended
        // in call order, so a list index in tests matches the order of the calls.
        server.store.accounts.put("꿈나무", "password1");
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("writer", "꿈나무");
        d.addProperty("pwd", "password1");
        d.addProperty("title", title);
        d.addProperty("content", content);
        d.addProperty("date", date);
        d.addProperty("fav", fav);
        server.store.diaries.add(d);
    }

    /**
     * Has the server stand-in answer path as it answers the path as, until the returned undo runs
     * (the stand-in serves every test of the run).
     */
    @SuppressWarnings("unchecked")
    static Runnable answerAs(AppServer server, String path, String as) throws Exception {
        // The private endpoints map is keyed by "/" plus the path. put returns the handler it
        // replaces, and the returned Runnable puts that handler back.
        java.lang.reflect.Field field = AppServer.class.getDeclaredField("endpoints");
        field.setAccessible(true);
        java.util.Map<String, Object> endpoints = (java.util.Map<String, Object>) field.get(server);
        Object old = endpoints.put("/" + path, endpoints.get("/" + as));
        return () -> endpoints.put("/" + path, old);
    }

    /** The main screen with the account 꿈나무 stored and its list shown. */
    static MainActivity loggedIn(int rows) throws Exception {
        prefs().edit().putString("name", "꿈나무").putString("password", "password1").commit();
        MainActivity main = TestApp.startMain();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waits for an adapter whose row count equals rows; if rows is wrong, the wait runs until
        // idleUntil gives up.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return main;
    }

    static DiaryFragment home(MainActivity main) {
        return (DiaryFragment) showing(main);
    }

    static Fragment showing(MainActivity main) {
        // Idling first commits pending fragment transactions, so the lookup sees the fragment that
        // was just shown.
        TestApp.idle(0);
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** The action bar's menu, as the fragment showing filled it. */
    static void click(View view) {
        // Idling after the click runs whatever the click posted, such as opening a dialog or a
        // fragment.
        view.performClick();
        TestApp.idle(0);
    }

    static String title(RecyclerView list, int row) {
        // The row must already be laid out; otherwise no holder is found and reading its itemView
        // throws.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return ((TextView) holder.itemView.findViewById(R.id.tv_diary_title)).getText().toString();
    }

    @Test
    public void signUp() throws Exception {
        main = TestApp.startMain();
        // Plus with no account shows the not-logged-in prompt; negative picks sign-up, then the
        // name is typed once and the password twice.
        click(main.findViewById(R.id.plus));
        assertTrue(dialog().getContentView().getText().toString().contains("로그인이 되어있지 않습니다"));
        press(DialogAction.NEGATIVE);
        assertEquals("회원가입", dialog().getTitleView().getText().toString());
        type("꿈나무");
        type("password1");
        type("password1");
        assertEquals("환영합니다!", dialog().getTitleView().getText().toString());
        assertEquals("꿈나무", prefs().getString("name", ""));
        assertEquals("password1", prefs().getString("password", ""));
    }

    @Test
    public void logIn() throws Exception {
        diary(server, 1, "하늘을 나는 꿈", "구름 위를 걸었다", "2024-01-02", false);
        main = TestApp.startMain();
        // The list is refreshed once while no account is stored; the list still fills after the
        // log-in below.
        TestApp.idle(300);
        home(main).onRefresh();
        TestApp.idle(300);
        click(main.findViewById(R.id.plus));
        press(DialogAction.POSITIVE);
        type("꿈나무");
        type("password1");
        TestApp.idleUntil(() -> ShadowToast.showedToast("꿈나무님, 환영합니다!"));
        assertEquals("password1", prefs().getString("password", ""));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // No empty-list text shows over the rows; the header names the account and its count.
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.emptyElement).getVisibility());
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("꿈나무", ((TextView) header.findViewById(R.id.textView_NavigationHeaderName)).getText().toString());
        assertEquals("누적 꿈 일기 1개", ((TextView) header.findViewById(R.id.textView_NavigationHeaderSubtitle)).getText().toString());
    }

    @Test
    public void diaryListHeaderArchiveAndNotice() throws Exception {
        diary(server, 1, "첫 꿈", "a", "2024-01-02", false);
        diary(server, 2, "둘째 꿈", "b", "2024-01-03", true);
        main = loggedIn(2);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Diary 2 has the later date, so it is the top row.
        assertEquals("둘째 꿈", title(list, 0));
        assertEquals("첫 꿈", title(list, 1));
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("꿈나무", ((TextView) header.findViewById(R.id.textView_NavigationHeaderName)).getText().toString());
        assertEquals("누적 꿈 일기 2개", ((TextView) header.findViewById(R.id.textView_NavigationHeaderSubtitle)).getText().toString());
        TextView notice = main.findViewById(R.id.emergency_content);
        // The notice arrives on its own request, so the test waits until it is shown.
        TestApp.idleUntil(() -> notice.isShown());
        assertTrue(notice.getText().toString().contains("서버 점검"));

        diary(server, 3, "셋째 꿈", "c", "2024-01-04", false);
        // The thread count is taken before the refresh; an equal count afterwards shows that the
        // refresh used the existing request threads.
        long threads = TestApp.volleyThreads();
        home(main).onRefresh();
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // A refresh starts no network threads of its own.
        assertEquals(threads, TestApp.volleyThreads());
        TestApp.idle(0);
        assertEquals("셋째 꿈", title(list, 0));
    }

    @Test
    public void favouritesFilterAndBack() throws Exception {
        diary(server, 1, "첫 꿈", "a", "2024-01-02", true);
        diary(server, 2, "둘째 꿈", "b", "2024-01-03", false);
        main = loggedIn(2);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestApp.item(main, R.id.action_filter);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(home(main).showingFavorites);
        TestApp.idle(0);
        assertEquals("첫 꿈", title(list, 0));
        TestApp.item(main, R.id.action_filter);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(home(main).showingFavorites);
        assertTrue(TestApp.menu(main).findItem(R.id.action_filter).isEnabled());
    }

    @Test
    public void searchByTitleOrContent() throws Exception {
        diary(server, 1, "바다", "고래와 헤엄쳤다", "2024-01-02", false);
        diary(server, 2, "고래 꿈", "하늘", "2024-01-03", false);
        diary(server, 3, "시험", "늦잠", "2024-01-04", false);
        main = loggedIn(3);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        SearchView search = (SearchView) TestApp.menu(main).findItem(R.id.action_search).getActionView();
        // A query of "고래" matches diary 1 by its content and diary 2 by its title; the empty query
        // at the end brings back all three.
        search.setQuery("고래", false);
        TestApp.idle(0);
        assertEquals(2, list.getAdapter().getItemCount());
        search.setQuery("없는 말", false);
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("", false);
        TestApp.idle(0);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void writeADiary() throws Exception {
        main = loggedIn(0);
        // With zero rows the empty view is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        click(main.findViewById(R.id.plus));
        click(main.findViewById(R.id.new_diary));
        WriteDiaryFragment write = (WriteDiaryFragment) showing(main);
        // As asserted, asking the title for focus leaves the focus on the content field.
        write.diary_title.requestFocus();
        assertTrue(write.diary_content.hasFocus());
        write.diary_content.setText("고래와 함께 바다를 건넜다");
        write.diary_title.setText("고래 꿈");
        // The title is backed up into preferences as it is typed; after a successful save, both
        // backup keys are removed.
        assertEquals("고래 꿈", prefs().getString("bak_title", ""));
        // The favourite is toggled before confirming, so the stored diary has fav set to true.
        TestApp.item(main, R.id.action_favorite_add);
        TestApp.item(main, R.id.action_confirm);
        TestApp.idleUntil(() -> dialog() != null && "저장 완료".equals(dialog().getTitleView().getText().toString()));
        press(DialogAction.POSITIVE);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("고래 꿈", title(list, 0));
        assertTrue(server.store.diaries.get(0).get("fav").getAsBoolean());
        assertFalse(prefs().contains("bak_title") || prefs().contains("bak_content"));

        click(main.findViewById(R.id.fab));
        assertTrue(showing(main) instanceof WriteDiaryFragment);
    }

    /** Opens the row's diary in the viewer. */
    static DiaryViewFragment open(MainActivity main, int row) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Idling before the lookup gives the row a laid-out holder to click.
        TestApp.idle(0);
        click(list.findViewHolderForAdapterPosition(row).itemView);
        return (DiaryViewFragment) showing(main);
    }

    static void swipe(View view, float fromX, float toX) {
        // Sends down, two moves and up at y=300 over 50 ms, all with the same down time so they
        // form one gesture; fromX below toX drags to the right.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, toX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 300, 0));
        TestApp.idle(0);
    }

    @Test
    public void readADiaryAndSwipe() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        diary(server, 2, "둘째 꿈", "둘", "2024-01-03", true);
        // Centred alignment is set before the app starts, so the viewer applies it when it opens.
        prefs().edit().putBoolean("align_center", true).commit();
        main = loggedIn(2);
        DiaryViewFragment view = open(main, 0);
        assertEquals("둘째 꿈", view.DiaryTitle.getText().toString());
        // The viewer shows the content with three newlines added: "둘" becomes "둘\n\n\n".
        assertEquals("둘\n\n\n", view.DiaryContent.getText().toString());
        assertEquals("2024-01-03", view.DiaryDate.getText().toString());
        assertEquals(View.TEXT_ALIGNMENT_CENTER, view.DiaryContent.getTextAlignment());
        // Diary 2 is a favourite, so the remove item is the visible one.
        assertTrue(TestApp.menu(main).findItem(R.id.action_remove_favorite).isVisible());
        // A right-to-left swipe moves to row 1, diary 1, which is not a favourite; the frame swipe
        // back returns to diary 2.
        swipe(view.DiaryContent, 600, 100);
        assertEquals("첫 꿈", view.DiaryTitle.getText().toString());
        assertTrue(TestApp.menu(main).findItem(R.id.action_add_favorite).isVisible());
        swipe(view.dv_frame, 100, 600);
        assertEquals("둘째 꿈", view.DiaryTitle.getText().toString());
    }

    @Test
    public void favouriteOnAndOffInTheViewer() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        main = loggedIn(1);
        DiaryViewFragment view = open(main, 0);
        TestApp.item(main, R.id.action_add_favorite);
        TestApp.idleUntil(() -> view.isFavorite);
        assertTrue(server.store.diaries.get(0).get("fav").getAsBoolean());
        assertTrue(TestApp.menu(main).findItem(R.id.action_remove_favorite).isVisible());
        assertFalse(TestApp.menu(main).findItem(R.id.action_add_favorite).isVisible());
        TestApp.item(main, R.id.action_remove_favorite);
        TestApp.idleUntil(() -> !view.isFavorite);
        assertFalse(server.store.diaries.get(0).get("fav").getAsBoolean());
        assertTrue(TestApp.menu(main).findItem(R.id.action_add_favorite).isVisible());
        // The diary is gone from the server (deleted elsewhere): the server answers result 0.
        server.store.diaries.clear();
        TestApp.item(main, R.id.action_add_favorite);
        // With the store emptied, the favourite request fails; the test waits for the progress bar
        // to hide and finds the diary still not a favourite.
        TestApp.idleUntil(() -> view.progressBar.getVisibility() != View.VISIBLE);
        assertFalse(view.isFavorite);
        assertTrue(TestApp.menu(main).findItem(R.id.action_add_favorite).isVisible());
    }

    @Test
    public void editADiaryAndItsDate() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        main = loggedIn(1);
        open(main, 0);
        TestApp.item(main, R.id.action_edit);
        EditDiary edit = (EditDiary) showing(main);
        assertEquals("첫 꿈", edit.diary_title.getText().toString());
        edit.diary_title.setText("고친 꿈");
        TestApp.item(main, R.id.edit_diary_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is March; the server stores "2024-3-5" with no
        // zero padding.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.item(main, R.id.action_steady_submit);
        TestApp.idleUntil(() -> dialog() != null && "수정 완료".equals(dialog().getTitleView().getText().toString()));
        press(DialogAction.POSITIVE);
        assertTrue(showing(main) instanceof DiaryFragment);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TestApp.idle(0);
        assertEquals("고친 꿈", title(list, 0));
        assertEquals("2024-3-5", server.store.diaries.get(0).get("date").getAsString());
    }

    @Test
    public void deleteADiary() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        diary(server, 2, "둘째 꿈", "둘", "2024-01-03", false);
        main = loggedIn(2);
        open(main, 0);
        TestApp.item(main, R.id.action_delete);
        // Confirming the delete returns to the list, sets the diaryDeleted flag, and leaves one
        // diary on the server.
        press(DialogAction.POSITIVE);
        TestApp.idleUntil(() -> showing(main) instanceof DiaryFragment);
        assertTrue(prefs().getBoolean("diaryDeleted", false));
        assertEquals(1, server.store.diaries.size());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void birthDateAndSex() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        main = loggedIn(1);
        click(main.findViewById(R.id.plus));
        // With an account and a diary, plus opens the user-info dialog. The birth date is typed,
        // and the negative button, as asserted, records "female".
        assertEquals("유저정보 등록", dialog().getTitleView().getText().toString());
        type("19990101");
        press(DialogAction.NEGATIVE);
        TestApp.idleUntil(() -> prefs().getBoolean("userData", false));
        assertEquals("감사합니다", dialog().getTitleView().getText().toString());
        assertEquals("19990101", server.store.userData.get("꿈나무").get("birth").getAsString());
        assertEquals("female", server.store.userData.get("꿈나무").get("sex").getAsString());
    }

    /** A drawer item, once its list has arrived; a board's rules are accepted. */
    static RecyclerView drawer(MainActivity main, int item, int list) {
        // Calls the navigation handler directly with the drawer's menu item, waits for the list's
        // adapter, and then idles 300 ms for late dialogs.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        RecyclerView rows = showing(main).getView().findViewById(list);
        TestApp.idleUntil(() -> rows.getAdapter() != null);
        TestApp.idle(300);
        // A dialog whose title ends in "규칙" is accepted so the board can be used.
        if (dialog() != null && dialog().isShowing() && dialog().getTitleView().getText().toString().endsWith("규칙")) {
            press(DialogAction.POSITIVE);
        }
        // getShownDialogs includes every dialog shown so far in the test, so an error dialog from
        // any earlier screen also fails here.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof MaterialDialog && "오류 발생".equals(((MaterialDialog) shown).getTitleView().getText().toString()));
        }
        return rows;
    }

    @Test
    public void drawerScreenChangesHandNoQueryToTheNewSearchBox() throws Exception {
        // The phone-state permission and the prefnum value are set before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        prefs().edit().putInt("prefnum", 2).commit();
        int[][] walk = {{R.id.nav_diary, R.id.recyclerView, R.id.action_search}, {R.id.nav_share, R.id.recyclerView, R.id.action_search},
                {R.id.nav_diary, R.id.recyclerView, R.id.action_search}, {R.id.nav_dictionary, R.id.list, R.id.action_search},
                {R.id.nav_technic, R.id.recyclerView, R.id.search_filter}, {R.id.nav_howto, R.id.recyclerView, R.id.search_filter},
                {R.id.nav_share, R.id.recyclerView, R.id.action_search}};
        String[] queries = {"고래", "바다", "고래", "각", "다시", "날기", "바다"};
        int[] found = {1, 1, 1, 2, 1, 1, 1};
        // The first pass walks every screen with no account stored; the second pass, with data and
        // an account, checks each screen's search.
        main = TestApp.startMain();
        for (int[] screen : walk) {
            drawer(main, screen[0], screen[1]);
        }

        // The diaries fall in the current month, so the archive bar reads 12, the same as in the
        // rules test with two written days.
        String today = new java.text.SimpleDateFormat("yyyy-MM-").format(new java.util.Date());
        diary(server, 1, "고래 꿈", "바다", today + "01", false);
        diary(server, 2, "하늘 꿈", "구름", today + "02", false);
        ShareDiaryTest.seed(server.store, ShareDiaryTest.BOARD, ShareDiaryFragment.SHARE_PASSWORD, "바다 꿈", "고래", false);
        main = loggedIn(2);
        TestApp.idle(300);
        int start = ((android.widget.ProgressBar) main.findViewById(R.id.archive)).getProgress();
        assertEquals(12, start);
        for (int i = 0; i < walk.length; i++) {
            RecyclerView rows = drawer(main, walk[i][0], walk[i][1]);
            // Coming back to the diary screen must leave the archive bar's value unchanged.
            if (walk[i][0] == R.id.nav_diary) {
                assertEquals(start, ((android.widget.ProgressBar) main.findViewById(R.id.archive)).getProgress());
            }
            ((SearchView) TestApp.menu(main).findItem(walk[i][2]).getActionView()).setQuery(queries[i], false);
            TestApp.idle(0);
            assertEquals(queries[i], found[i], rows.getAdapter().getItemCount());
        }
    }
}
