/*
 * Drives the settings list through Robolectric. Each test opens the screen from the navigation
 * drawer and taps rows by position, then checks toasts, shared preferences, dialogs, started
 * intents and the test server's store. DiaryTest supplies the helpers for logging in, typing and
 * pressing dialog buttons. The local helpers reach the list, its labels, the latest dialog's title
 * and the next started activity. The purchase record is reset before and after every test so that
 * a payment made in one test can't carry into another.
 */
package app.valderel.view;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.TestApp;
import billing.TestPurchases;
import stubs.server.AppServer;
import stubs.server.Store;

import static app.valderel.view.DiaryTest.click;
import static app.valderel.view.DiaryTest.diary;
import static app.valderel.view.DiaryTest.dialog;
import static app.valderel.view.DiaryTest.loggedIn;
import static app.valderel.view.DiaryTest.open;
import static app.valderel.view.DiaryTest.prefs;
import static app.valderel.view.DiaryTest.press;
import static app.valderel.view.DiaryTest.showing;
import static app.valderel.view.DiaryTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings (설정), each row from the drawer, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set in setUp; tests seed diaries into it and read server.store to see what the app sent.
     */
    AppServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Fetched before each test; several tests replace or edit server.store directly and rely
        // on it for their assertions.
        server = TestApp.server();
        TestPurchases.reset();
    }

    @After
    public void tearDown() {
        TestPurchases.reset();
    }

    /** The drawer's 설정. */
    static setting settings(MainActivity main) {
        // Calls the activity's own drawer handler, as a tap would, then reads whatever fragment is
        // showing; the cast throws if the settings screen did not open.
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_setting));
        return (setting) showing(main);
    }

    static ListView list(setting settings) {
        // The fragment's root view is the ListView that holds every settings row.
        return (ListView) settings.getView();
    }

    /** A tap on the row with this id. */
    static void row(setting settings, int id) {
        ListView list = list(settings);
        // performItemClick needs a row view, so the adapter builds one with no recycled view; the
        // position doubles as the row's id here, and idle(0) then runs posted work so toasts and
        // dialogs exist before the caller asserts.
        list.performItemClick(list.getAdapter().getView(id, null, list), id, list.getAdapter().getItemId(id));
        TestApp.idle(0);
    }

    static String label(setting settings, int id) {
        // Items are plain strings, the labels that change when a switch row is toggled.
        return (String) list(settings).getAdapter().getItem(id);
    }

    static String dialogTitle() {
        // Returns null while no dialog exists, so idleUntil lambdas can poll it without a
        // NullPointerException.
        return dialog() == null ? null : dialog().getTitleView().getText().toString();
    }

    static Intent started(MainActivity main) {
        // Each call takes the next started intent off the queue; tests call it once before acting
        // to drain intents left by start-up.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void logOut() throws Exception {
        main = loggedIn(0);
        setting settings = settings(main);
        // Sixteen rows; adding or removing one shifts every index used in the tests below.
        assertEquals(16, list(settings).getAdapter().getCount());
        // Row 0 logs out: the saved name and password go, and the diary screen opens on top of
        // settings, so Back returns to settings.
        row(settings, 0);
        assertTrue(ShadowToast.showedToast("일기장 로그아웃이 완료되었습니다"));
        assertFalse(prefs().contains("name") || prefs().contains("password"));
        assertTrue(showing(main) instanceof DiaryFragment);
        main.onBackPressed();
        assertTrue(showing(main) instanceof setting);
    }

    @Test
    public void eachSwitchBothWaysAndWhereItShows() throws Exception {
        main = TestApp.startMain();
        setting settings = settings(main);
        String[][] rows = {
                {"오늘의 팁이 활성화되었습니다", "오늘의 팁이 이제 더 이상 뜨지 않습니다"},
                {"일기장 폰트가 기기 기본 폰트로 변경되었습니다.", "일기장 폰트가 앱 기본 폰트로 변경되었습니다."},
                {"꿈일기 텍스트가 중앙정렬로 설정되었습니다.", "꿈일기 텍스트가 왼쪽정렬로 설정되었습니다."},
                {"제목 마지막에 쓰기 설정이 비활성화되었습니다.", "제목 마지막에 쓰기 설정이 활성화되었습니다."},
                {"일기 작성 팁 메시지가 비활성화되었습니다.", "일기 작성 팁 메시지가 활성화되었습니다."}};
        // Rows 2 to 6 are two-state switches, each tapped twice: rows[id - 2] holds the first and
        // second toast, and the label must change and then come back. For example, id 4 toasts
        // centred text first and left-aligned text second.
        for (int id = 2; id <= 6; id++) {
            String before = label(settings, id);
            row(settings, id);
            assertEquals(rows[id - 2][0], ShadowToast.getTextOfLatestToast());
            String after = label(settings, id);
            assertFalse(before.equals(after));
            row(settings, id);
            assertEquals(rows[id - 2][1], ShadowToast.getTextOfLatestToast());
            assertEquals(before, label(settings, id));
        }
        // Each of the five prefs now holds the value written by the second tap; the defaults given
        // are the opposite, so a missing key fails the check.
        assertEquals(0, prefs().getInt("TodayTip", -1));
        assertEquals(0, prefs().getInt("font", -1));
        assertFalse(prefs().getBoolean("align_center", true));
        assertTrue(prefs().getBoolean("contentFirst", false) && prefs().getBoolean("showDiaryTips", false));
        // A third tap on rows 2 to 5 leaves those four in their first-tap state (tip on, device
        // font, centred, content-first off), while row 6 keeps its tips on.
        row(settings, 2);
        row(settings, 3);
        row(settings, 4);
        row(settings, 5);
        assertEquals("오늘의 팁 끄기", label(settings, 2));

        // Where they are read: today's tip on start, the viewer's font size and centred text, and
        // the writing screen's hint, which pulls the focus to the content only when it is on.
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        main = loggedIn(1);
        // The start tip is one entry of R.array.tips, so any of them is accepted.
        assertTrue(java.util.Arrays.stream(main.getResources().getStringArray(R.array.tips)).anyMatch(ShadowToast::showedToast));
        DiaryViewFragment view = open(main, 0);
        assertEquals(View.TEXT_ALIGNMENT_CENTER, view.DiaryContent.getTextAlignment());
        // The viewer's text is 15sp, converted to pixels with scaledDensity and compared within
        // 0.01.
        assertEquals(15 * main.getResources().getDisplayMetrics().scaledDensity, view.DiaryContent.getTextSize(), 0.01);
        main.onBackPressed();
        click(main.findViewById(R.id.fab));
        WriteDiaryFragment write = (WriteDiaryFragment) showing(main);
        write.diary_title.requestFocus();
        assertTrue(write.diary_title.hasFocus());
        // A fourth tap on row 5 turns content-first back on; requesting focus on the title now
        // ends on the content.
        row(settings(main), 5);
        click(main.findViewById(R.id.fab));
        write = (WriteDiaryFragment) showing(main);
        write.diary_title.requestFocus();
        assertTrue(write.diary_content.hasFocus());
    }

    @Test
    public void birthDateAndSex() throws Exception {
        main = loggedIn(0);
        setting settings = settings(main);
        // Row 7 asks for the birth date, then a second user-info dialog; its negative action is
        // stored on the server as female.
        row(settings, 7);
        assertEquals("생년월일 입력", dialogTitle());
        type("19990101");
        assertEquals("유저정보 등록", dialogTitle());
        press(DialogAction.NEGATIVE);
        // The reply arrives asynchronously, so the test waits for the thanks dialog before reading
        // the store.
        TestApp.idleUntil(() -> "감사합니다".equals(dialogTitle()));
        assertEquals("19990101", server.store.userData.get("꿈나무").get("birth").getAsString());
        assertEquals("female", server.store.userData.get("꿈나무").get("sex").getAsString());
        assertTrue(prefs().getBoolean("userData", false));

        // The server refuses another account's password: "등록 실패", and userData stays as it was.
        prefs().edit().putString("password", "other").putBoolean("userData", false).commit();
        row(settings, 7);
        type("20000202");
        press(DialogAction.POSITIVE);
        TestApp.idleUntil(() -> "등록 실패".equals(dialogTitle()));
        assertFalse(prefs().getBoolean("userData", false));
    }

    @Test
    public void dreamAnalysis() throws Exception {
        // Dates are added out of order, so the reported range must come from the smallest and
        // largest dates (02 to 05), not from the last entry added.
        diary(server, 1, "바다 꿈", "바다 위를 날았다", "2024-01-02", true);
        diary(server, 2, "고래", "바다 속 고래를 만났다", "2024-01-05", false);
        diary(server, 3, "시험", "시험 시간에 늦었다", "2024-01-03", false);
        main = loggedIn(3);
        setting settings = settings(main);
        // Run twice: the second analysis must give the same text and send it again, which is why
        // the feedback list is cleared at the end of each loop.
        for (int run = 0; run < 2; run++) {
            ShadowToast.reset();
            row(settings, 1);
            assertTrue(ShadowToast.showedToast("분석을 시작합니다."));
            TestApp.idleUntil(() -> "꿈 일기 분석 결과".equals(dialogTitle()));
            String result = dialog().getContentView().getText().toString();
            assertTrue(result, result.startsWith("분석한 꿈 일기: 3개 (2024-01-02 ~ 2024-01-05)\n즐겨찾기한 꿈: 1개\n"));
            // Word counts come from titles and contents together: 바다 appears in one title and two
            // contents, giving 3, and 시험 appears in a title and a content, giving 2.
            assertTrue(result, result.contains("자주 나온 단어: 바다(3) 시험(2)"));
            // The same result text is posted to the server's feedback list.
            TestApp.idleUntil(() -> server.store.feedback.size() == 1);
            assertEquals(result, server.store.feedback.get(0));
            press(DialogAction.POSITIVE);
            server.store.feedback.clear();
        }
    }

    @Test
    public void exportTheDiary() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        diary(server, 2, "둘째 꿈", "둘", "2024-01-03", false);
        main = loggedIn(2);
        setting settings = settings(main);
        // Drains intents from start-up so that only the export chooser is read below.
        started(main);
        row(settings, 13);
        assertTrue(ShadowToast.showedToast("일기장을 내보낼 곳을 선택하세요."));
        Intent[] chooser = new Intent[1];
        // A one-slot array lets the lambda keep the intent once it appears, since started()
        // consumes it.
        TestApp.idleUntil(() -> chooser[0] != null || (chooser[0] = started(main)) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the real send intent, whose EXTRA_TEXT holds the exported diary.
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Header with the user's name, a dashed separator, then title, date and content for each
        // entry, with the second entry last.
        assertTrue(text, text.contains("꿈나무님의 루딘프 일기장 목록\n\n--------------------\n\n제목 : 첫 꿈\n작성 날짜 : 2024-01-02\n내용 : 하나"));
        assertTrue(text, text.endsWith("제목 : 둘째 꿈\n작성 날짜 : 2024-01-03\n내용 : 둘"));
    }

    @Test
    public void shareTheAppThroughKakao() throws Exception {
        main = TestApp.startMain();
        row(settings(main), 10);
        assertTrue(ShadowToast.showedToast("카카오톡에서 공유대상을 선택해주세요."));
        b.d.b.a.d template = (b.d.b.a.d) com.kakao.kakaolink.b.h.a().template;
        // The template handed to the sharing library carries the app title, an install button and
        // its execution params.
        assertEquals("루딘프 - 자각몽 필수 앱", template.content.title);
        assertEquals("앱 설치", template.buttons.get(0).title);
        assertEquals("key1=value1", template.buttons.get(0).link.androidExecutionParams);
    }

    @Test
    public void restorePurchase() throws Exception {
        main = TestApp.startMain();
        setting settings = settings(main);
        // Row 12 restores purchases: with nothing bought it toasts and leaves removead false.
        row(settings, 12);
        assertEquals("구매내역이 없습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("removead", false));
        TestPurchases.pay("removead");
        // After a payment is recorded, the same row restores it and sets removead.
        row(settings, 12);
        assertEquals("구매내역이 복원되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("removead", false));
    }

    @Test
    public void mailPolicyDisabledRowAndGuideOff() throws Exception {
        main = TestApp.startMain();
        setting settings = settings(main);
        // Drain start-up intents so the mail intent is the next one started.
        started(main);
        row(settings, 9);
        Intent mail = started(main);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("contact@diary-app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Row 15 opens the policy page in a browser through ACTION_VIEW.
        row(settings, 15);
        Intent policy = started(main);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://diary-app.example/policy.html", policy.getDataString());
        // Row 11 only toasts that the feature is off.
        row(settings, 11);
        assertEquals("이 기능은 비활성화되었습니다. (광고 존재하지 않음)", ShadowToast.getTextOfLatestToast());
        // Row 14 turns the guide off by writing -1 to tutorial; the default of 0 makes a missing
        // key fail.
        row(settings, 14);
        assertEquals("가이드가 비활성화되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, prefs().getInt("tutorial", 0));
    }

    @Test
    public void rowsThatNeedALogIn() throws Exception {
        // Not logged in, so rows 7, 8 and 13 each refuse with a toast; row 13's text ends with a
        // period, unlike the other two.
        main = TestApp.startMain();
        setting settings = settings(main);
        row(settings, 7);
        assertEquals("먼저 일기장에 로그인을 해주세요", ShadowToast.getTextOfLatestToast());
        row(settings, 8);
        assertEquals("먼저 일기장에 로그인을 해주세요", ShadowToast.getTextOfLatestToast());
        // Row 8 does not open the password screen when it is refused.
        assertTrue(showing(main) instanceof setting);
        row(settings, 13);
        assertEquals("먼저 일기장에 로그인을 해주세요.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void analysisNeedsThreeDiaries() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        diary(server, 2, "둘째 꿈", "둘", "2024-01-03", false);
        main = loggedIn(2);
        // Two diaries are below the three-diary minimum, so no analysis is run and nothing is sent
        // as feedback.
        row(settings(main), 1);
        TestApp.idleUntil(() -> ShadowToast.showedToast("꿈 일기가 부족해 분석을 할 수 없습니다. (최소 3개, 10개 이상 권장)"));
        assertTrue(server.store.feedback.isEmpty());
    }

    @Test
    public void passwordChangeRetriedThenTheNewPasswordLogsIn() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        main = loggedIn(1);
        // Row 8 opens the password-change screen when logged in.
        row(settings(main), 8);
        changepwd change = (changepwd) showing(main);
        // A password that log-in would refuse is not sent.
        change.newpwd.setText("abc");
        click(change.checknewpwd);
        assertEquals("비밀번호는 8자 이상 25자 이하로 입력해주세요", ShadowToast.getTextOfLatestToast());
        // Waits long enough for any request to finish; both the server account and the saved
        // password are unchanged.
        TestApp.idle(300);
        assertEquals("password1", server.store.accounts.get("꿈나무"));
        assertEquals("password1", prefs().getString("password", ""));
        change.newpwd.setText("newpass2");
        click(change.checknewpwd);
        Store store = server.store;
        // With a null store every request fails, so the change fails on the network side.
        server.store = null;
        press(DialogAction.POSITIVE);
        TestApp.idleUntil(() -> "변경 실패".equals(dialogTitle()));
        // The spinner is hidden once the failure dialog shows.
        assertEquals(View.INVISIBLE, change.progressBar.getVisibility());
        // "취소" gives the button back; "재시도" sends again.
        press(DialogAction.NEGATIVE);
        assertTrue(change.checknewpwd.isEnabled());
        click(change.checknewpwd);
        press(DialogAction.POSITIVE);
        TestApp.idleUntil(() -> "변경 실패".equals(dialogTitle()));
        server.store = store;
        // A change the server refuses (the account's password is no longer the one kept) fails too.
        store.accounts.put("꿈나무", "password9");
        // Kept so that the wait below tells the new failure dialog apart from this one, which has
        // the same title.
        Object failed = dialog();
        // The positive action on the failure dialog retries the change.
        press(DialogAction.POSITIVE);
        TestApp.idleUntil(() -> dialog() != failed && "변경 실패".equals(dialogTitle()));
        assertEquals(View.INVISIBLE, change.progressBar.getVisibility());
        store.accounts.put("꿈나무", "password1");
        // With the account's password restored, the retry succeeds.
        press(DialogAction.POSITIVE);
        TestApp.idleUntil(() -> "변경 완료".equals(dialogTitle()));
        // The saved password is removed after a change, so the user must log in again.
        assertFalse(prefs().contains("password"));
        // The stored diary's password field follows the new password.
        assertEquals("newpass2", server.store.diaries.get(0).get("pwd").getAsString());
        press(DialogAction.POSITIVE);
        assertTrue(showing(main) instanceof setting);

        // The old password no longer logs in; the new one does, and the diary is still there.
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_diary));
        TestApp.idle(0);
        // Opens the log-in dialogs from the diary screen; each type() fills one prompt, name then
        // password.
        click(main.findViewById(R.id.plus));
        press(DialogAction.POSITIVE);
        type("꿈나무");
        type("password1");
        TestApp.idleUntil(() -> ShadowToast.showedToast("가입하지 않은 아이디이거나, 잘못된 비밀번호입니다."));
        type("꿈나무");
        type("newpass2");
        TestApp.idleUntil(() -> ShadowToast.showedToast("꿈나무님, 환영합니다!"));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 1);
    }
}
