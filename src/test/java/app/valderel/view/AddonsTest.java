/*
 * Robolectric tests of the drawer's add-on menu and the screens it opens: the feature cards, the
 * totem notification, the renewal news page and the paid cheer-up flow. Its static helpers, also
 * used by AssistantTest, start MainActivity with the notice already confirmed, pick drawer items
 * by calling the activity's listener, and read the fragment in the content container after idling
 * so pending transactions have run. Each test ends by idling and undoing any test purchase.
 */
package app.valderel.view;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;



import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.TestApp;
import app.valderel.cheerupActivity;
import billing.TestPurchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddonsTest {
    /**
     * Checked as flags & FRESH_TASK == FRESH_TASK, so the started intents may carry further flags.
     */
    static final int FRESH_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /** The main screen, with the server stand-in up and the start's notice already seen. */
    static MainActivity main() throws Exception {
        TestApp.server();
        // commit writes at once, so prefnum is in place before MainActivity reads it during its
        // start.
        RuntimeEnvironment.getApplication().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit()
                .putInt("prefnum", 2).commit();
        return TestApp.startMain();
    }

    static void idle() {
        TestApp.idle(0);
    }

    static Fragment showing(MainActivity main) {
        // Idling first runs pending fragment transactions, so the result is the fragment now in
        // content_main.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    static void drawer(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the drawer's listener directly; the drawer itself is never opened.
        main.onNavigationItemSelected(nav.getMenu().findItem(item));
    }

    /** The drawer's 부가 기능. */
    static AddFunctions addOns(MainActivity main) {
        drawer(main, R.id.nav_addons);
        return (AddFunctions) showing(main);
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Lets the last click's debouncing end, and takes back any purchase a test made. */
    @After
    public void settle() {
        idle();
        TestPurchases.reset();
    }

    @Test
    public void addOnMenuOpensEachFeature() throws Exception {
        MainActivity main = main();
        AddFunctions menu = addOns(main);
        assertEquals("부가 기능", main.getSupportActionBar().getTitle());
        // Parallel arrays: tapping cards[i] must show an instance of opens[i].
        int[] cards = {R.id.assistant, R.id.totem, R.id.valderel};
        Class<?>[] opens = {Assistant.class, TotemFragment.class, newludinf.class};
        for (int i = 0; i < cards.length; i++) {
            menu.getView().findViewById(cards[i]).performClick();
            assertEquals(opens[i], showing(main).getClass());
            main.getSupportFragmentManager().popBackStack();
            assertEquals(AddFunctions.class, showing(main).getClass());
            // Read again after each pop, so the next tap goes to the menu fragment now showing.
            menu = (AddFunctions) showing(main);
        }
        // Both alarm cards only show the coming-later toast and leave the menu on screen.
        for (View alarm : new View[]{menu.alarm, menu.deild_alarm}) {
            ShadowToast.reset();
            alarm.performClick();
            idle();
            assertEquals("루딘프 리뉴얼 버전에 추가 될 예정인 기능입니다.", ShadowToast.getTextOfLatestToast());
            assertEquals(AddFunctions.class, showing(main).getClass());
        }
    }

    @Test
    public void totemStartsAndStopsTheRealityNotification() throws Exception {
        MainActivity main = main();
        addOns(main).totem.performClick();
        TotemFragment totem = (TotemFragment) showing(main);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);

        totem.StartTotem.performClick();
        assertEquals(1, main.getSharedPreferences("Valderel", Context.MODE_PRIVATE).getInt("totem", 0));
        // Starting stores totem 1 and posts notification 0 as ongoing, with a tap action that
        // opens MainActivity.
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("지금은 꿈이 아닙니다", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // Idling between the taps lets a debounced click listener accept the stop tap.
        idle();
        totem.StopTotem.performClick();
        // Stopping cancels notification 0, stores totem 0 and toasts; the default of 1 in the read
        // makes a missing key fail.
        assertNull(shadowOf(notifications).getNotification(0));
        assertEquals(0, main.getSharedPreferences("Valderel", Context.MODE_PRIVATE).getInt("totem", 1));
        assertEquals("스마트폰 토템화가 중지되었습니다", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renewalNewsShowsProgressAndCommentAndLeadsToCheerUp() throws Exception {
        MainActivity main = main();
        addOns(main).valderel.performClick();
        newludinf news = (newludinf) showing(main);
        // The progress and the developer's comment both come from a server reply, so both are
        // awaited.
        TestApp.idleUntil(() -> news.valderel_ing.getProgress() == 65 && news.dev_text.length() > 0);
        assertEquals("리뉴얼 버전을 열심히 만들고 있습니다. 알람 기능도 곧 추가됩니다!", news.dev_text.getText().toString());

        news.wallet.performClick();
        Intent cheerup = shadowOf(main).getNextStartedActivity();
        assertEquals(cheerupActivity.class.getName(), cheerup.getComponent().getClassName());
        // The wallet card opens cheerupActivity in a fresh task.
        assertEquals(FRESH_TASK, cheerup.getFlags() & FRESH_TASK);
    }

    @Test
    public void cheerUpGivesTheCodeOnlyWhenPaid() throws Exception {
        MainActivity main = main();
        drawer(main, R.id.nav_cheerup);
        // The cheer-up drawer item asks first; confirming starts cheerupActivity, which
        // TestApp.next then builds.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Activity cheer = TestApp.next(main);
        assertEquals(cheerupActivity.class, cheer.getClass());
        cheerup_3 page = (cheerup_3) ((cheerupActivity) cheer).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        View link = page.rootView.findViewById(R.id.link);

        // Reset so the null check shows that an unpaid tap opens no dialog, only the toast.
        ShadowDialog.reset();
        link.performClick();
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("결제가 확인되지 않습니다.\n결제 완료 후 다시 시도해주세요.", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());

        // After paying for cheerup_dev the same tap shows the code dialog; confirming it opens the
        // room link.
        TestPurchases.pay("cheerup_dev");
        link.performClick();
        TestApp.idleUntil(() -> dialog() != null);
        assertEquals("참여코드 : dream2024", dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent room = shadowOf(cheer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, room.getAction());
        assertEquals("https://cheerup.example/room", room.getDataString());

        for (int id : new int[]{R.id.skip_tutorial, R.id.start_tutorial}) {
            // Idles before each tap so the button's debounce is over; both buttons return to
            // MainActivity in a fresh task.
            idle();
            page.rootView.findViewById(id).performClick();
            Intent back = shadowOf(cheer).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            assertEquals(FRESH_TASK, back.getFlags() & FRESH_TASK);
        }
    }
}
