/*
 * Robolectric tests that check the rules behind log-in, sign-up, writing, editing, list loading,
 * the favourites filter, the archive bar and swiping in the viewer. They drive MainActivity
 * through the static helpers from DiaryTest and TestApp. Each test seeds the shared server store
 * with diaries, starts the main screen, acts through dialogs, menu items and touch events, and
 * then waits with TestApp.idleUntil for the asynchronous replies. Some tests set server.store to
 * null so that requests fail, and they must put the saved store back before a later step expects
 * success.
 */
package app.valderel.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.TestApp;
import stubs.server.AppServer;
import stubs.server.Store;

import static app.valderel.view.DiaryTest.click;
import static app.valderel.view.DiaryTest.diary;
import static app.valderel.view.DiaryTest.dialog;
import static app.valderel.view.DiaryTest.home;
import static app.valderel.TestApp.item;
import static app.valderel.view.DiaryTest.loggedIn;
import static app.valderel.TestApp.menu;
import static app.valderel.view.DiaryTest.open;
import static app.valderel.view.DiaryTest.prefs;
import static app.valderel.view.DiaryTest.press;
import static app.valderel.view.DiaryTest.showing;
import static app.valderel.view.DiaryTest.swipe;
import static app.valderel.view.DiaryTest.title;
import static app.valderel.view.DiaryTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the diary's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DiaryRulesTest {
    /**
     * Set again in setUp, so each test starts from the server that TestApp.server() hands out.
     */
    AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Returns "" instead of throwing when no dialog has shown or the latest one is not a
     * MaterialDialog, so it can be polled inside idleUntil and compared with assertEquals.
     */
    static String dialogTitle() {
        return dialog() == null ? "" : dialog().getTitleView().getText().toString();
    }

    @Test
    public void logInAndSignUpRules() throws Exception {
        // Seeding a diary also stores the account with the password "password1", so the
        // "password2" typed below is wrong.
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        MainActivity main = TestApp.startMain();
        // A wrong password: nothing is stored and the ID is asked again.
        click(main.findViewById(R.id.plus));
        // The positive button on the not-logged-in prompt picks log-in; each type call fills the
        // input and presses positive, first for the ID and then for the password.
        press(DialogAction.POSITIVE);
        type("꿈나무");
        type("password2");
        TestApp.idleUntil(() -> ShadowToast.showedToast("가입하지 않은 아이디이거나, 잘못된 비밀번호입니다."));
        assertEquals("로그인", dialogTitle());
        assertEquals("", prefs().getString("name", ""));
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());

        // Sign-up: the name takes 2 to 4 characters, the password 8 to 25, and it must be typed
        // twice alike.
        dialog().dismiss();
        click(main.findViewById(R.id.plus));
        press(DialogAction.NEGATIVE);
        // Calling setText without pressing lets the test read the positive button's state; one
        // character is below the two-character minimum.
        dialog().getInputEditText().setText("홍");
        assertFalse(dialog().getActionButton(DialogAction.POSITIVE).isEnabled());
        type("달빛");
        // "short" has 5 characters, below the 8-character minimum.
        dialog().getInputEditText().setText("short");
        assertFalse(dialog().getActionButton(DialogAction.POSITIVE).isEnabled());
        type("password1");
        // The second entry differs from the first, so a mismatch toast shows, the password dialog
        // opens again and nothing is stored.
        type("password9");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("비밀번호가 일치하지 않습니다."));
        assertEquals("비밀번호 입력", dialogTitle());
        assertEquals("", prefs().getString("password", ""));

        // A double quote in a stored ID or password wipes both and warns.
        for (String[] account : new String[][]{{"달\"빛", "password1"}, {"달빛", "pass\"word1"}}) {
            // The loop runs twice, with the quote first in the name and then in the password;
            // commit writes the values before plus is clicked and the app reads them.
            prefs().edit().putString("name", account[0]).putString("password", account[1]).commit();
            dialog().dismiss();
            click(main.findViewById(R.id.plus));
            assertEquals("경고", dialogTitle());
            assertFalse(prefs().contains("name") || prefs().contains("password"));
        }
    }

    @Test
    public void writeAndEditRules() throws Exception {
        MainActivity main = TestApp.startMain();
        // With no account stored, confirming a new diary shows the missing-login dialog instead of
        // saving.
        click(main.findViewById(R.id.fab));
        item(main, R.id.action_confirm);
        assertEquals("로그인 정보 없음", dialogTitle());

        main = loggedIn(0);
        click(main.findViewById(R.id.fab));
        WriteDiaryFragment write = (WriteDiaryFragment) showing(main);
        // The first confirm has content but no title; the second has a title with double quotes
        // and content made only of whitespace, so it fails on the content check.
        write.diary_content.setText("내용");
        item(main, R.id.action_confirm);
        assertEquals("제목을 입력해주세요.", dialog().getContentView().getText().toString());
        write.diary_title.setText("그가 \"안녕\"이라 했다");
        write.diary_content.setText(" \n ");
        item(main, R.id.action_confirm);
        assertEquals("내용을 입력해주세요.", dialog().getContentView().getText().toString());
        assertTrue(menu(main).findItem(R.id.action_confirm).isEnabled());
        assertTrue(server.store.diaries.isEmpty());

        // A network error offers to send again; cancelling enables the save item again.
        write.diary_content.setText("꿈");
        // The store is kept so it can be restored; with a null store the server fails every
        // request.
        Store store = server.store;
        server.store = null;
        item(main, R.id.action_confirm);
        // The wait also requires the negative button to be shown, so the failure dialog is fully
        // up before the test checks that the save item is disabled while it is open.
        TestApp.idleUntil(() -> "저장 실패".equals(dialogTitle()) && dialog().getActionButton(DialogAction.NEGATIVE).isShown());
        assertFalse(menu(main).findItem(R.id.action_confirm).isEnabled());
        server.store = store;
        press(DialogAction.NEGATIVE);
        assertTrue(menu(main).findItem(R.id.action_confirm).isEnabled());
        // A reply without a result is a failure too.
        Runnable undo = DiaryTest.answerAs(server, "insertDiary.jsp", "getList.jsp");
        // The undo runs in finally so the insert endpoint is restored even if the wait gives up.
        try {
            item(main, R.id.action_confirm);
            TestApp.idleUntil(() -> "저장 실패".equals(dialogTitle()) && dialog().getActionButton(DialogAction.NEGATIVE).isShown());
            assertFalse(write.progressBar.isShown());
        } finally {
            undo.run();
        }
        press(DialogAction.NEGATIVE);
        assertTrue(menu(main).findItem(R.id.action_confirm).isEnabled());
        item(main, R.id.action_confirm);
        TestApp.idleUntil(() -> "저장 완료".equals(dialogTitle()));
        // Each double quote in the title reaches the store as two single quotes, so "안녕" in quotes
        // becomes ''안녕''.
        assertEquals("그가 ''안녕''이라 했다", store.diaries.get(0).get("title").getAsString());

        // An edit keeps the same checks.
        press(DialogAction.POSITIVE);
        // Pressing positive on the save-complete dialog returns to the list, which must load its
        // one row before that row can be opened.
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        open(main, 0);
        item(main, R.id.action_edit);
        ((EditDiary) showing(main)).diary_title.setText("");
        item(main, R.id.action_steady_submit);
        assertEquals("수정 실패", dialogTitle());
    }

    @Test
    public void aListThatFailedToLoadIsFilledLater() throws Exception {
        diary(server, 1, "첫 꿈", "a", "2024-01-02", true);
        diary(server, 2, "둘째 꿈", "b", "2024-01-03", false);
        Store store = server.store;
        // The store is cut before startMain, so the first list load fails and the network toast
        // shows.
        server.store = null;
        prefs().edit().putString("name", "꿈나무").putString("password", "password1").commit();
        MainActivity main = TestApp.startMain();
        TestApp.idleUntil(() -> main.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("일기장을 불러오지 못했습니다.\n네트워크 연결 상태를 확인해주세요."));
        // Back on line, the filter and a refresh fill the list.
        server.store = store;
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The first filter press loads only the favourite (diary 1); the second press turns the
        // filter off and loads both diaries.
        item(main, R.id.action_filter);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        item(main, R.id.action_filter);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void favouritesFilterShowsFavouritesNewestFirst() throws Exception {
        diary(server, 1, "첫 꿈", "a", "2024-01-02", true);
        diary(server, 2, "둘째 꿈", "b", "2024-01-03", false);
        diary(server, 3, "셋째 꿈", "c", "2024-01-04", true);
        MainActivity main = loggedIn(3);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        item(main, R.id.action_filter);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // idle(0) lets the rows lay out so that title() finds a view holder at each position.
        TestApp.idle(0);
        // Newest date first: diary 3 (2024-01-04) is above diary 1 (2024-01-02).
        assertEquals("셋째 꿈", title(list, 0));
        assertEquals("첫 꿈", title(list, 1));

        // No favourites: the empty view shows instead of the list.
        server.store.diaries.get(0).addProperty("fav", false);
        server.store.diaries.get(2).addProperty("fav", false);
        item(main, R.id.action_filter);
        TestApp.idleUntil(() -> !home(main).showingFavorites);
        item(main, R.id.action_filter);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyElement).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void archiveBarCountsDaysWrittenThisMonth() throws Exception {
        // The dates are built from the current month: day 1, day 2, and then one month before day
        // 2.
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        day.set(Calendar.DAY_OF_MONTH, 1);
        String first = format.format(day.getTime());
        day.set(Calendar.DAY_OF_MONTH, 2);
        String second = format.format(day.getTime());
        day.add(Calendar.MONTH, -1);
        diary(server, 1, "지난달", "a", format.format(day.getTime()), false);
        diary(server, 2, "첫날", "b", first, false);
        diary(server, 3, "첫날 또", "c", first, false);
        diary(server, 4, "둘째 날", "d", second, false);
        MainActivity main = loggedIn(4);
        android.widget.ProgressBar archive = main.findViewById(R.id.archive);
        TestApp.idleUntil(() -> archive.getProgress() > 0);
        // Two distinct days are written this month, one of them twice, and last month's entry
        // falls outside it; the bar must read 12.
        assertEquals(12, archive.getProgress());
    }

    @Test
    public void swipesWrapAroundTheList() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", true);
        diary(server, 2, "둘째 꿈", "둘", "2024-01-03", false);
        diary(server, 3, "셋째 꿈", "셋", "2024-01-04", false);
        MainActivity main = loggedIn(3);
        // Row 0 holds the newest diary, diary 3. A left-to-right swipe from it wraps to the last
        // row, diary 1, and a right-to-left swipe goes back.
        DiaryViewFragment view = open(main, 0);
        assertEquals("셋째 꿈", view.DiaryTitle.getText().toString());
        swipe(view.DiaryContent, 100, 600);
        assertEquals("첫 꿈", view.DiaryTitle.getText().toString());
        assertTrue(view.isFavorite);
        swipe(view.DiaryContent, 600, 100);
        assertEquals("셋째 꿈", view.DiaryTitle.getText().toString());
        assertFalse(view.isFavorite);
        // The viewer's actions follow the diary shown.
        swipe(view.dv_frame, 600, 100);
        item(main, R.id.action_add_favorite);
        TestApp.idleUntil(() -> view.isFavorite);
        // Index 1 is diary 2, so the favourite went to the diary shown after the swipe and not to
        // the one first opened.
        assertTrue(server.store.diaries.get(1).get("fav").getAsBoolean());
    }
}
