/*
 * Robolectric tests of the app's start as TestApp.start drives it: the stored tutorial value picks
 * the screen the splash opens, IntroActivity for 0 and MainActivity for 1. They also check the
 * counts the intro fetches from the test server's store, and the tutorial value and fresh-task
 * start that the buttons on the intro's last page leave behind.
 */
package app.valderel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallGoesThroughTheSplashToTheIntro() throws Exception {
        TestApp.server();
        Activity intro = TestApp.start(0);
        assertTrue(intro instanceof IntroActivity);
        // The intro pager has six pages, so its last page is index 5.
        assertEquals(6, ((ViewPager) intro.findViewById(R.id.intro_pager)).getAdapter().getCount());
    }

    @Test
    public void startedOrSkippedGuideGoesToTheMainScreen() throws Exception {
        TestApp.server();
        assertTrue(TestApp.start(1) instanceof MainActivity);
    }

    @Test
    public void introCountsStartFromTheServer() throws Exception {
        AppServer server = TestApp.server();
        // Two accounts and one diary: the messages then read 3 and 2, one above each stored count.
        server.store.accounts.put("꿈나무", "password1");
        server.store.accounts.put("달빛", "password2");
        server.store.diaries.add(new JsonObject());
        Activity intro = TestApp.start(0);
        // The fragment at index 1 of the intro's fragment manager holds both count messages.
        View page = ((IntroActivity) intro).getSupportFragmentManager().getFragments().get(1).getView();
        TextView travelers = page.findViewById(R.id.content);
        TextView dreams = page.findViewById(R.id.content_dream);
        TestApp.idleUntil(() -> dreams.getText().length() > 0 && travelers.getText().length() > 0);
        // Each message counts up from the server's number, one step a call.
        assertTrue(travelers.getText().toString(), travelers.getText().toString().contains("3 명"));
        assertTrue(dreams.getText().toString(), dreams.getText().toString().contains("2 개"));
    }

    @Test
    public void lastIntroPageStartsOrSkipsTheGuide() throws Exception {
        TestApp.server();
        // Each pass starts a new intro, so the second button acts on a screen the first pass never
        // touched.
        for (int button : new int[]{R.id.start_tutorial, R.id.skip_tutorial}) {
            Activity intro = TestApp.start(0);
            ViewPager pager = intro.findViewById(R.id.intro_pager);
            pager.setCurrentItem(5);
            // Lets the pager create the last page so the button can be found in it.
            TestApp.idle(0);
            pager.findViewById(button).performClick();
            // Lets the button's debounce re-enable itself, as it would on a device; the flag is
            // shared by every debounced button of later tests.
            TestApp.idle(0);
            // Start stores tutorial 1 and skip stores -1; either one starts MainActivity with
            // exactly NEW_TASK and CLEAR_TASK.
            assertEquals(button == R.id.start_tutorial ? 1 : -1,
                    intro.getSharedPreferences("Valderel", Context.MODE_PRIVATE).getInt("tutorial", 0));
            Intent main = shadowOf(intro).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        }
    }
}
