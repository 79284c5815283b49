/*
 * Robolectric tests that drive MainActivity through its drawer to the lucid-dream dictionary, the
 * lecture list and the two technique boards, against a stub server taken from TestApp. Each test
 * begins with startMain, which sets the phone number and READ_PHONE_STATE permission, launches the
 * activity and dismisses its first dialog. Helpers open drawer items, wait for RecyclerView rows,
 * click rows by their title, type searches through a fragment's own menu and submit forms through
 * a RoboMenuItem. The tests then check action bar titles, dialogs as "title: content", toasts,
 * preferences and the requests the stub store recorded.
 */
package app.valderel;

import android.Manifest;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.valderel.listview.DicListFragment;
import app.valderel.listview.HowListFragment;
import app.valderel.listview.LectureListFragment;
import app.valderel.listview.TecListFragment;
import app.valderel.view.DictionaryFragment;
import app.valderel.view.HowtoFragment;
import app.valderel.view.LectureViewerFragment;
import app.valderel.view.TecFragment;
import app.valderel.view.WriteHowtoFragment;
import app.valderel.view.WriteTechnicFragment;
import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lucid-dream library from the drawer: dictionary, lectures, the two technique boards. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Twelve copies of an 18-character sentence, 216 characters in all, well past the 100 a
     * submission needs; the embedded double quotes let the tests check how quotes are sent.
     */
    static final String LONG = new String(new char[12]).replace("\0", "꿈속에서 손을 \"비벼\" 보세요. ");
    AppServer server;
    MainActivity main;

    /**
     * The most recent dialog, or null once ShadowDialog.reset() has run and no new dialog has
     * opened.
     */
    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Joins title and content as "title: content", so the assertions can match prefixes such as
     * "오류 발생: " or "게시 완료: ".
     */
    static String text(MaterialDialog dialog) {
        return dialog.getTitleView().getText() + ": " + dialog.getContentView().getText();
    }

    /** The main screen, its notice read; the phone's number and READ_PHONE_STATE as given. */
    void startMain(String lineNumber, boolean mayReadPhone) throws Exception {
        // A stub server for each test; tests set its store to null to make requests fail and put
        // the saved store back to make them succeed.
        server = TestApp.server();
        if (mayReadPhone) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        // The line number may be null, which the last case of the blocked-number test uses.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(lineNumber);
        main = TestApp.startMain();
        // Waits for the main screen's first dialog and closes it, then resets the shadow so that
        // dialog() afterwards sees only dialogs this test opens.
        TestApp.idleUntil(() -> dialog() != null);
        dialog().dismiss();
        ShadowDialog.reset();
    }

    Fragment open(int navItem) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the activity's drawer handler with the menu item directly, then idles the main
        // looper so the fragment transaction completes before showing() reads it.
        main.onNavigationItemSelected(nav.getMenu().findItem(navItem));
        TestApp.idle(0);
        return showing();
    }

    /** A technique board: its rules dialog accepted on the first visit, its rows loaded. */
    Fragment board(int navItem) {
        Fragment board = open(navItem);
        // The rules dialog appears only on a board's first visit, so it is accepted only when it
        // is open.
        if (dialog() != null && dialog().isShowing()) {
            dialog().getActionButton(DialogAction.POSITIVE).performClick();
            ShadowDialog.reset();
        }
        // Waiting for the rows makes sure the board has loaded before a caller presses its write
        // button.
        rows(R.id.recyclerView, R.id.content);
        return board;
    }

    /** A board's write button, from the board just opened. */
    Fragment write(int fab) {
        // The button is looked up in the fragment showing now, so the board must be the current
        // screen.
        showing().getView().findViewById(fab).performClick();
        TestApp.idle(0);
        return showing();
    }

    Fragment showing() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** The titles of the rows showing, once the list has loaded. */
    List<String> rows(int list, int title) {
        RecyclerView view = showing().getView().findViewById(list);
        // Waits until the adapter is attached and at least one row is laid out, then idles once
        // more so pending layout finishes.
        TestApp.idleUntil(() -> view.getAdapter() != null && view.getChildCount() > 0);
        TestApp.idle(0);
        List<String> titles = new ArrayList<>();
        // Only rows attached as child views are read, so a list longer than the screen would give
        // just its visible titles.
        for (int i = 0; i < view.getChildCount(); i++) {
            titles.add(((TextView) view.getChildAt(i).findViewById(title)).getText().toString());
        }
        return titles;
    }

    Fragment click(int list, int title, String row) {
        RecyclerView view = showing().getView().findViewById(list);
        // The row must be among those showing; its index in the title list is its child position.
        view.getChildAt(rows(list, title).indexOf(row)).performClick();
        TestApp.idle(0);
        return showing();
    }

    /** Types into the list's search box (the fragment's own options menu). */
    void search(Fragment list, int item, String query) {
        // A fresh menu is built and the fragment inflates its own search item into it; setQuery
        // with submit false only changes the text, so the filter runs on the text change.
        MenuBuilder menu = new MenuBuilder(main);
        list.onCreateOptionsMenu(menu, main.getMenuInflater());
        ((SearchView) menu.findItem(item).getActionView()).setQuery(query, false);
        TestApp.idle(0);
    }

    String shown(Fragment fragment, int text) {
        return ((TextView) fragment.getView().findViewById(text)).getText().toString();
    }

    String title() {
        return main.getSupportActionBar().getTitle().toString();
    }

    String shared() {
        // Reads the text of the template held by com.kakao.kakaolink.b.h.a(); the share tests
        // compare it with the text on screen.
        return ((b.d.b.a.h) com.kakao.kakaolink.b.h.a().template).text;
    }

    RoboMenuItem submit(Fragment write, String title, String content) {
        ((EditText) write.getView().findViewById(R.id.diary_title)).setText(title);
        ((EditText) write.getView().findViewById(R.id.diary_content)).setText(content);
        // Selecting the confirm item directly starts the save; the item is returned so tests can
        // check whether the fragment disabled it.
        RoboMenuItem confirm = new RoboMenuItem(R.id.action_confirm);
        write.onOptionsItemSelected(confirm);
        return confirm;
    }

    /**
     * Four entries in server order; "각" narrows them to the two titles containing it, and an empty
     * query brings all four back.
     */
    @Test
    public void dictionaryListsSearchesAndOpensAnEntry() throws Exception {
        startMain("", false);
        Fragment list = open(R.id.nav_dictionary);
        assertTrue(list instanceof DicListFragment);
        assertEquals(Arrays.asList("자각몽", "가짜 각성", "수면 마비", "리얼리티 체크"), rows(R.id.list, R.id.content));
        assertEquals("사전 리스트", title());
        search(list, R.id.action_search, "각");
        assertEquals(Arrays.asList("자각몽", "가짜 각성"), rows(R.id.list, R.id.content));
        search(list, R.id.action_search, "");
        assertEquals(4, rows(R.id.list, R.id.content).size());

        Fragment entry = click(R.id.list, R.id.content, "수면 마비");
        assertTrue(entry instanceof DictionaryFragment);
        assertEquals("수면 마비", title());
        assertTrue(shown(entry, R.id.content).startsWith("수면 마비는 의식은 깨어 있지만"));

        // Opened again from the drawer, the list starts no network threads of its own.
        long threads = TestApp.volleyThreads();
        // Reopening the dictionary must reuse the request queue: the Volley thread count stays the
        // same.
        open(R.id.nav_dictionary);
        assertEquals(4, rows(R.id.list, R.id.content).size());
        assertEquals(threads, TestApp.volleyThreads());
    }

    @Test
    public void aListThatFailsToLoadSaysSoAndStopsItsSpinner() throws Exception {
        startMain("", false);
        server.store = null; // the server fails every request
        // Each pair is a drawer item and the id of that list's spinner, which has to be GONE once
        // the error dialog has appeared.
        int[][] lists = {{R.id.nav_dictionary, R.id.loading}, {R.id.nav_lecture, R.id.loading},
                {R.id.nav_technic, R.id.progressBar}, {R.id.nav_howto, R.id.progressBar}};
        for (int[] list : lists) {
            Fragment shown = open(list[0]);
            TestApp.idleUntil(() -> dialog() != null && dialog().isShowing() && text(dialog()).startsWith("오류 발생: "));
            assertEquals(View.GONE, shown.getView().findViewById(list[1]).getVisibility());
            // Reset so the next list's wait sees only its own error dialog.
            ShadowDialog.reset();
        }
    }

    @Test
    public void entrySharesItsTextThroughKakaoLink() throws Exception {
        startMain("", false);
        open(R.id.nav_dictionary);
        Fragment entry = click(R.id.list, R.id.content, "자각몽");
        // The shared text must be the text as displayed, with no "<b>" tags left in it.
        TestApp.item(main, R.id.action_share);
        assertEquals(shown(entry, R.id.content), shared());
        assertFalse(shared().contains("<b>"));
    }

    @Test
    public void lectureListOpensALectureAndMarksTheGuideStep() throws Exception {
        startMain("", false);
        assertTrue(open(R.id.nav_lecture) instanceof LectureListFragment);
        assertEquals("자각몽 강좌", title());
        assertTrue(rows(R.id.list, R.id.author).contains("꿈 일기의 중요성과 작성법"));
        Context app = RuntimeEnvironment.getApplication();

        Fragment lecture = click(R.id.list, R.id.author, "자각몽이란 무엇입니까?");
        assertTrue(lecture instanceof LectureViewerFragment);
        assertEquals("자각몽이란 무엇입니까?", title());
        assertTrue(shown(lecture, R.id.contentView).startsWith("자각몽은 꿈속에서"));
        // Opening this lecture leaves "seeLec" unset; only the lecture opened next sets it to
        // true.
        assertFalse(app.getSharedPreferences("Valderel", Context.MODE_PRIVATE).getBoolean("seeLec", false));

        open(R.id.nav_lecture);
        click(R.id.list, R.id.author, "어디서부터 시작해야 합니까?");
        assertTrue(app.getSharedPreferences("Valderel", Context.MODE_PRIVATE).getBoolean("seeLec", false));
    }

    @Test
    public void inductionBoardShowsRulesListsSearchesAndOpensATechnique() throws Exception {
        startMain("", false);
        Fragment list = open(R.id.nav_technic);
        assertTrue(list instanceof TecListFragment);
        assertEquals("유도테크닉 공유소 규칙", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Accepting the rules asks for READ_PHONE_STATE, because the phone number is needed for
        // posting.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(Arrays.asList("반전 깜박임", "기억 유도 (MILD)", "깼다가 다시 자기 (WBTB)"),
                rows(R.id.recyclerView, R.id.content));
        search(list, R.id.search_filter, "다시");
        assertEquals(Arrays.asList("깼다가 다시 자기 (WBTB)"), rows(R.id.recyclerView, R.id.content));
        search(list, R.id.search_filter, "");
        assertEquals(3, rows(R.id.recyclerView, R.id.content).size());

        Fragment technique = click(R.id.recyclerView, R.id.content, "반전 깜박임");
        assertTrue(technique instanceof TecFragment);
        assertEquals("반전 깜박임", title());
        assertTrue(shown(technique, R.id.contentView).startsWith("새벽에 깼다가"));
        // On this screen the action_settings item is the one that shares the technique.
        TestApp.item(main, R.id.action_settings);
        assertEquals(shown(technique, R.id.contentView), shared());
    }

    @Test
    public void behaviourBoardShowsRulesListsSearchesAndOpensATechnique() throws Exception {
        startMain("", false);
        Fragment list = open(R.id.nav_howto);
        assertTrue(list instanceof HowListFragment);
        assertEquals("행동테크닉 공유소 규칙", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Arrays.asList("손 비비기로 꿈 안정시키기", "하늘 날기", "장면 바꾸기"),
                rows(R.id.recyclerView, R.id.content));
        assertEquals("행동테크닉 공유소", title());
        search(list, R.id.search_filter, "날기");
        assertEquals(Arrays.asList("하늘 날기"), rows(R.id.recyclerView, R.id.content));

        Fragment technique = click(R.id.recyclerView, R.id.content, "하늘 날기");
        assertTrue(technique instanceof HowtoFragment);
        assertEquals("하늘 날기", title());
        assertTrue(shown(technique, R.id.howto_content).startsWith("날 수 있다고 믿고"));
        TestApp.item(main, R.id.action_share_story);
        assertEquals(shown(technique, R.id.howto_content), shared());
    }

    @Test
    public void inductionTechniqueIsSentForReview() throws Exception {
        // The line number "+821055556666" must reach the server as "01055556666": the +82 prefix
        // becomes a leading 0.
        startMain("+821055556666", true);
        board(R.id.nav_technic);
        Fragment write = write(R.id.new_technic);
        assertTrue(write instanceof WriteTechnicFragment);
        assertEquals("새 테크닉 등록", title());
        RoboMenuItem confirm = submit(write, "거울 보기", LONG);
        // The confirm item stays disabled while the post is in flight, so it can't be sent twice.
        assertFalse(confirm.isEnabled());
        TestApp.idleUntil(() -> dialog() != null);
        assertTrue(text(dialog()), text(dialog()).startsWith("게시 완료: 정상적으로 테크닉을 등록했습니다."));
        Map<String, String> sent = server.store.submittedTechniques.get(0);
        assertEquals("거울 보기", sent.get("title"));
        // Each double quote in the content is sent as two single quotes.
        assertEquals(LONG.replace("\"", "''"), sent.get("content"));
        assertEquals("01055556666", sent.get("phoneNum"));

        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idle(0);
        // The confirm item is enabled again only after the success dialog is accepted, and the
        // board list is showing once more.
        assertTrue(confirm.isEnabled());
        assertTrue(showing() instanceof TecListFragment);
    }

    @Test
    public void behaviourTechniqueIsSentForReview() throws Exception {
        startMain("+821055556666", true);
        board(R.id.nav_howto);
        Fragment write = write(R.id.new_howto);
        assertTrue(write instanceof WriteHowtoFragment);
        assertEquals("새 행동테크닉 등록", title());
        submit(write, "달 보기", LONG);
        TestApp.idleUntil(() -> dialog() != null);
        assertTrue(text(dialog()), text(dialog()).startsWith("게시 완료: 정상적으로 행동테크닉을 등록했습니다."));
        Map<String, String> sent = server.store.submittedHowtos.get(0);
        assertEquals("달 보기", sent.get("title"));
        assertEquals(LONG.replace("\"", "''"), sent.get("content"));
        assertEquals("01055556666", sent.get("phoneNum"));

        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idle(0);
        assertTrue(showing() instanceof HowListFragment);
    }

    @Test
    public void submissionsNeedATitleALongTextAndNoDeveloperTag() throws Exception {
        startMain("+821055556666", true);
        // Each refusal is title, content, and the expected end of the message: an empty title, 99
        // characters of content, and content containing "#개발자".
        String[][] refused = {
                {"", LONG, "제목, 설명을 모두 입력해주세요."},
                {"제목", LONG.substring(0, 99), "설명을 더 길게 작성해주세요."},
                {"제목", LONG + "#개발자", "<#개발자> 라는 단어는 테크닉 설명에 포함할 수 없습니다."}};
        int[][] boards = {{R.id.nav_technic, R.id.new_technic}, {R.id.nav_howto, R.id.new_howto}};
        for (int[] board : boards) {
            board(board[0]);
            Fragment write = write(board[1]);
            for (String[] c : refused) {
                RoboMenuItem confirm = submit(write, c[0], c[1]);
                assertTrue(text(dialog()), text(dialog()).startsWith("저장 실패: ")
                        && text(dialog()).endsWith(c[2]));
                // A refused submission never disables the confirm item, so the user can correct
                // the form and try again.
                assertTrue(confirm.isEnabled());
            }
            // 100 characters are enough.
            submit(write, "제목", LONG.substring(0, 100));
            // After the three refusals, one post per board goes through, which is why each store
            // ends with exactly one entry.
            TestApp.idleUntil(() -> text(dialog()).startsWith("게시 완료"));
        }
        assertEquals(1, server.store.submittedTechniques.size());
        assertEquals(1, server.store.submittedHowtos.size());
    }

    @Test
    public void failedPostOffersRetryAndCancel() throws Exception {
        startMain("+821055556666", true);
        int[][] boards = {{R.id.nav_technic, R.id.new_technic}, {R.id.nav_howto, R.id.new_howto}};
        for (int[] board : boards) {
            board(board[0]);
            Fragment write = write(board[1]);
            // The working store is saved so it can be put back before the retry.
            stubs.server.Store store = server.store;
            server.store = null; // the server fails every request
            RoboMenuItem confirm = submit(write, "제목", LONG);
            TestApp.idleUntil(() -> dialog() != null && text(dialog()).startsWith("게시 실패"));
            // The negative button cancels and only enables the confirm item again.
            dialog().getActionButton(DialogAction.NEGATIVE).performClick();
            assertTrue(confirm.isEnabled());

            write.onOptionsItemSelected(confirm);
            TestApp.idleUntil(() -> dialog() != null && text(dialog()).startsWith("게시 실패")
                    && dialog().isShowing());
            server.store = store;
            // With the store back in place, the positive button retries, which runs the menu
            // action again and this time succeeds.
            dialog().getActionButton(DialogAction.POSITIVE).performClick();
            TestApp.idleUntil(() -> text(dialog()).startsWith("게시 완료"));
            dialog().getActionButton(DialogAction.POSITIVE).performClick();
            TestApp.idle(0);
        }
        assertEquals(1, server.store.submittedTechniques.size());
        assertEquals(1, server.store.submittedHowtos.size());
    }

    @Test
    public void blockedNumberOrNoPermissionClosesTheBoard() throws Exception {
        // Each blocked number is paired with the reason the toast must show inside "< >".
        String[][] blocked = {{"+821012345678", "욕설 및 비방 게시글 반복 작성"}, {"+821099998888", "광고성 게시글 작성"}};
        int[][] boards = {{R.id.nav_technic, R.id.new_technic}, {R.id.nav_howto, R.id.new_howto}};
        for (int i = 0; i < 2; i++) {
            startMain(blocked[i][0], true);
            board(boards[i][0]);
            write(boards[i][1]);
            // A blocked number closes the activity once the write screen checks the number.
            TestApp.idleUntil(() -> main.isFinishing());
            assertEquals("차단 당해 게시글 작성이 불가합니다.\n< " + blocked[i][1] + " >", ShadowToast.getTextOfLatestToast());
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

            // A second activity with a permitted number but no permission also closes when the
            // write button is pressed.
            startMain("+821055556666", false);
            board(boards[i][0]);
            write(boards[i][1]);
            assertEquals("게시글을 작성할 수 없습니다 : 전화 걸기 및 관리 권한 없음.", ShadowToast.getTextOfLatestToast());
            assertTrue(main.isFinishing());
        }
        // A phone without a line number cannot write either, and the board stays.
        startMain(null, true);
        board(R.id.nav_technic);
        write(R.id.new_technic);
        // The toast only has to start with the error text; the board remains the current screen
        // and the activity stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("폰 번호를 가져오는데 오류가 발생했습니다."));
        assertTrue(showing() instanceof TecListFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void rulesShowOnTheFirstVisitOfEachBoardAndADeniedPermissionIsAskedAgain() throws Exception {
        // The first visit to each board accepts its rules, so later visits show no rules dialog.
        startMain("", false);
        for (int board : new int[]{R.id.nav_technic, R.id.nav_howto}) {
            open(board);
            dialog().getActionButton(DialogAction.POSITIVE).performClick();
            ShadowDialog.reset();
        }
        // From one board straight to the other: no rules and no error.
        open(R.id.nav_technic);
        rows(R.id.recyclerView, R.id.content);
        // The failure message shows the text of any dialog that opened.
        assertNull(dialog() == null ? null : text(dialog()), dialog());
        // Asked on every visit while not granted; a denial asks again.
        Object asked = shadowOf(main).getLastRequestedPermission();
        // Request code 22 is the one the boards use for the phone-state request.
        assertEquals(22, shadowOf(main).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED; a denial must trigger a new request, not reuse
        // the previous one.
        main.onRequestPermissionsResult(22, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }
}
