/*
 * Robolectric tests of the review board reached from the drawer: list order and the write button's
 * response to scrolling, posting a review, input validation with retry, and the phone-number check
 * before writing. `line` sets the device's line number and grants READ_PHONE_STATE, and `setUp`
 * gives every test an unblocked default. `board` and `loaded` treat the progress bar turning GONE
 * as the sign that the list has loaded. A post is made to fail by setting the server's store to
 * null.
 */
package app.valderel.view;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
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
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Long enough to pass the length check; its first 29 characters are refused as too short.
     */
    static final String REVIEW = "어제 처음으로 꿈속에서 손가락을 세어 보고 꿈인 걸 알아차렸어요. 하늘을 날았습니다!";
    AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Tests that need another number, or none, call `line` again before starting the activity.
        line("+821055556666");
    }

    static void line(String number) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission grant lets the app read the number; a null number simulates an unknown
        // line.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogText() {
        // Joins title and content, for example "저장 실패: 내용을 입력해주세요.", so one string can be compared
        // against each refusal.
        return dialog().getTitleView().getText() + ": " + dialog().getContentView().getText();
    }

    static Fragment showing(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** The drawer's 자각몽 후기 게시판, until its list has loaded. */
    static Review board(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the activity's drawer handler directly instead of tapping the drawer.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_review));
        return loaded(main);
    }

    static Review loaded(MainActivity main) {
        // The progress bar is null until the fragment's view exists, so that check comes before
        // the visibility check.
        TestApp.idleUntil(() -> showing(main) instanceof Review && ((Review) showing(main)).progressBar != null
                && ((Review) showing(main)).progressBar.getVisibility() == View.GONE);
        return (Review) showing(main);
    }

    static String row(Review board, int position) {
        // Only rows that are laid out have a holder; the tests read the top rows.
        RecyclerView.ViewHolder holder = board.recyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.content)).getText().toString();
    }

    /** The board's write button, through the blocked-number check to the write screen. */
    static WriteReviewFragment write(MainActivity main) throws Exception {
        // The write button first checks the line number. idle(0) runs that posted step so the
        // write screen is showing before the cast.
        TestApp.click(board(main).new_review);
        TestApp.idle(0);
        return (WriteReviewFragment) showing(main);
    }

    @Test
    public void drawerShowsTheReviewsNewestFirstAndTheButtonFollowsTheScroll() throws Exception {
        for (int i = 1; i <= 12; i++) {
            JsonObject review = new JsonObject();
            review.addProperty("content", "후기 " + i + "\n" + REVIEW);
            // The dates rise with i, so review 12 is the newest and must be the first row.
            review.addProperty("date", "2024-05-" + (10 + i) + " 07:00");
            server.store.reviews.add(review);
        }
        MainActivity main = TestApp.startMain();
        Review board = board(main);
        assertEquals("자각몽 후기 게시판", main.getSupportActionBar().getTitle());
        assertEquals(12, board.reviews.size());
        assertEquals(12, board.recyclerView.getAdapter().getItemCount());
        assertTrue(row(board, 0).startsWith("후기 12\n"));
        assertTrue(row(board, 1).startsWith("후기 11\n"));

        // Scrolling down hides the write button and scrolling back up shows it again, whatever the
        // distance.
        board.recyclerView.scrollBy(0, 300);
        TestApp.idleUntil(() -> board.new_review.getVisibility() != View.VISIBLE);
        board.recyclerView.scrollBy(0, -100);
        TestApp.idleUntil(() -> board.new_review.getVisibility() == View.VISIBLE);
    }

    @Test
    public void writtenReviewIsPostedAndShowsFirstOnTheBoard() throws Exception {
        MainActivity main = TestApp.startMain();
        Review empty = board(main);
        // With no reviews, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, empty.rootView.findViewById(R.id.empty_view2).getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        WriteReviewFragment write = write(main);
        write.diary_content.setText(REVIEW + " \"진짜\"");
        MenuItem item = TestApp.menu(main).findItem(R.id.action_confirm);
        write.onOptionsItemSelected(item);
        // The confirm item is disabled as soon as the post starts, which blocks a second tap.
        assertFalse(item.isEnabled());
        TestApp.idleUntil(() -> dialog() != null && "게시 완료".contentEquals(dialog().getTitleView().getText()));

        assertEquals(1, server.store.reviews.size());
        JsonObject stored = server.store.reviews.get(0);
        // Double quotes are stored as pairs of single quotes. The post also carries the phone
        // number.
        assertEquals(REVIEW + " ''진짜''", stored.get("content").getAsString());
        assertTrue(stored.has("phoneNum"));
        // After posting, the board reloads and the new review is its first row.
        Review board = loaded(main);
        assertEquals(REVIEW + " ''진짜''", row(board, 0));
        assertEquals(View.GONE, board.rootView.findViewById(R.id.empty_view2).getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void invalidReviewsAreRefusedAndAFailedPostCanBeRetried() throws Exception {
        MainActivity main = TestApp.startMain();
        WriteReviewFragment write = write(main);
        MenuItem item = TestApp.menu(main).findItem(R.id.action_confirm);
        // Pairs each input with the content its refusal dialog must show: blank text, text that is
        // too short, and each banned word.
        String[][] refused = {
                {"   \n  ", "내용을 입력해주세요."},
                {REVIEW.substring(0, 29), "후기를 더 길게 작성해주세요."},
                {REVIEW + " #개발자", "<#개발자> 라는 단어는 후기에 포함할 수 없습니다."},
                {REVIEW + " #아카이브", "<#아카이브> 라는 단어는 후기에 포함할 수 없습니다."}};
        for (String[] c : refused) {
            write.diary_content.setText(c[0]);
            write.onOptionsItemSelected(item);
            assertEquals(c[0], "저장 실패: " + c[1], dialogText());
            // A refusal re-enables the item and keeps the progress bar invisible, so the user can
            // edit and try again.
            assertTrue(c[0], item.isEnabled());
            assertEquals(View.INVISIBLE, write.progressBar.getVisibility());
        }
        TestApp.idle(300);
        // After idling, the server still holds nothing: no refused input was posted.
        assertEquals(0, server.store.reviews.size());

        // A failed post: "취소" gives the item back, "재시도" posts again.
        write.diary_content.setText(REVIEW);
        Store store = server.store;
        // With no store, the stub server fails the post, so the failure dialog appears.
        server.store = null;
        write.onOptionsItemSelected(item);
        TestApp.idleUntil(() -> dialog() != null && "저장 실패: 저장에 실패하였습니다.".equals(dialogText()));
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(item.isEnabled());
        // Resetting ShadowDialog makes `dialog()` return null until the next post shows its own
        // dialog.
        ShadowDialog.reset();
        write.onOptionsItemSelected(item);
        TestApp.idleUntil(() -> dialog() != null);
        assertEquals("저장 실패: 저장에 실패하였습니다.", dialogText());
        // Restoring the store before pressing retry lets the second attempt succeed.
        server.store = store;
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idleUntil(() -> server.store.reviews.size() == 1);
        assertEquals(REVIEW, server.store.reviews.get(0).get("content").getAsString());
    }

    @Test
    public void writingNeedsAnUnblockedLineNumber() throws Exception {
        // A blocked number gets a toast and the activity finishes.
        line("+821012345678");
        MainActivity blocked = TestApp.startMain();
        write(blocked);
        TestApp.idleUntil(blocked::isFinishing);
        assertEquals("차단 당해 게시글 작성이 불가합니다.\n< 욕설 및 비방 게시글 반복 작성 >", ShadowToast.getTextOfLatestToast());

        // An unreadable number only shows a toast; the board stays open.
        line(null);
        MainActivity unknown = TestApp.startMain();
        TestApp.click(board(unknown).new_review);
        assertEquals("폰 번호를 가져오는데 오류가 발생했습니다. 후기 작성 기능을 사용하실 수 없습니다.", ShadowToast.getTextOfLatestToast());
        TestApp.idle(300);
        assertTrue(showing(unknown) instanceof Review);
        assertFalse(unknown.isFinishing());

        // Without the phone-state permission, writing is refused with a toast and the activity
        // finishes.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity denied = TestApp.startMain();
        TestApp.click(board(denied).new_review);
        TestApp.idle(0);
        assertEquals("게시글을 작성할 수 없습니다 : 전화 걸기 및 관리 권한 없음.", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());
    }
}
