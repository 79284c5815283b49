/*
 * Robolectric tests of the guide (가이드) screen, which is driven by the "tutorial" stage stored in
 * the app's shared preferences. guide() writes a stage, opens the screen from the drawer and waits
 * for it to load, and check() presses its check button and returns the toast shown. Each test
 * starts the in-process server first. The tests then set the preference flags or seed server
 * diaries that a stage's condition reads, and assert on the toast, the stored stage and the quest
 * title.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.TestApp;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /**
     * The two toasts that check() is compared against: the condition is not met, or the stage is
     * done.
     */
    static final String NOT_MET = "가이드 완료 조건이 만족되지 않습니다";
    static final String DONE = "가이드가 완료되었습니다";

    /**
     * The app's own "Valderel" preferences, which the app and the tests share: the stage under
     * "tutorial", the log-in under "name" and "password", and the stage flags.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
    }

    /** The drawer's 가이드 at that stage, once its diary list has arrived. */
    static TutorialFragment guide(MainActivity main, int stage) {
        // commit() writes at once, so the fragment opened next reads this stage.
        prefs().edit().putInt("tutorial", stage).commit();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_tutorial));
        TutorialFragment guide = (TutorialFragment) ShareDiaryTest.showing(main);
        // The check button only becomes visible once the diary list has arrived; idling a further
        // 300 ms lets the screen settle.
        TestApp.idleUntil(() -> guide.check_tutorial.getVisibility() == View.VISIBLE);
        TestApp.idle(300);
        return guide;
    }

    static String check(TutorialFragment guide) throws Exception {
        // Without the reset, a toast from an earlier check could be read as this click's result.
        ShadowToast.reset();
        TestApp.click(guide.check_tutorial);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The logged-in user "꿈나무" with that many diaries on the server. */
    static void diaries(Store store, int count) {
        prefs().edit().putString("name", "꿈나무").putString("password", "password1").commit();
        // Seeds one diary at a time until the store holds count; it never removes any, so a store
        // already above count is left as it is.
        while (store.diaries.size() < count) {
            ShareDiaryTest.seed(store, "꿈나무", "password1", "꿈", "내용", false);
        }
    }

    @Test
    public void guideAdvancesWhenTheLectureWasRead() throws Exception {
        TestApp.server();
        MainActivity main = ShareDiaryTest.main();
        TutorialFragment guide = guide(main, 1);
        assertEquals("가이드", main.getSupportActionBar().getTitle());
        // Opening the guide at stage 1 already stores stage 2.
        assertEquals(2, prefs().getInt("tutorial", 0));
        assertEquals("자각몽의 기초에 대해서 알아봅시다", guide.quest_title.getText().toString());
        assertEquals(NOT_MET, check(guide));
        assertEquals(2, prefs().getInt("tutorial", 0));

        // Reading the lecture is recorded as "seeLec"; this flag alone turns the same check from
        // not met to done.
        prefs().edit().putBoolean("seeLec", true).commit();
        assertEquals(DONE, check(guide));
        assertEquals(3, prefs().getInt("tutorial", 0));
        assertEquals("일기장 가입하기", guide.quest_title.getText().toString());
    }

    @Test
    public void stageConditions() throws Exception {
        Store store = TestApp.server().store;
        MainActivity main = ShareDiaryTest.main();
        // Stage 3 wants a log-in, stage 5 a deleted diary.
        assertEquals(NOT_MET, check(guide(main, 3)));
        prefs().edit().putString("name", "꿈나무").putString("password", "password1").commit();
        assertEquals(DONE, check(guide(main, 3)));
        assertEquals(NOT_MET, check(guide(main, 5)));
        prefs().edit().putBoolean("diaryDeleted", true).commit();
        assertEquals(DONE, check(guide(main, 5)));
        assertEquals(6, prefs().getInt("tutorial", 0));

        // Each diary counts once: two diaries are not the three that stage 7 wants.
        diaries(store, 2);
        TutorialFragment guide = guide(main, 7);
        // The screen lists exactly the two diaries seeded on the server.
        assertEquals(2, guide.diaryEntries.size());
        assertEquals(NOT_MET, check(guide));
        diaries(store, 3);
        assertEquals(DONE, check(guide(main, 7)));
        assertEquals(8, prefs().getInt("tutorial", 0));

        // The last stage turns the guide off; the next start has no guide item.
        TutorialFragment last = guide(main, 12);
        check(last);
        assertEquals(-1, prefs().getInt("tutorial", 0));
        assertEquals("가이드 비활성화됨", last.quest_title.getText().toString());
        // A fresh start at stage -1 (the guide turned off) hides the drawer item, and a start at
        // stage 1 shows it.
        for (int stage : new int[]{-1, 1}) {
            NavigationView nav = TestApp.start(stage).findViewById(R.id.nav_view);
            assertEquals(stage == 1, nav.getMenu().findItem(R.id.nav_tutorial).isVisible());
        }
    }
}
