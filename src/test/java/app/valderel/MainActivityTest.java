/*
 * Robolectric tests of MainActivity, each started through TestApp with the test server running.
 * They cover handing permission results to the fragment on screen, the start's notice dialog and
 * the replies that show no notice, the daily tip toast, and the feedback drawer item. Dialogs are
 * read back as ShadowDialog's latest one, so tests reset it before an action whose dialog, or lack
 * of one, they check.
 */
package app.valderel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Null when no dialog has been shown since the last ShadowDialog.reset.
     */
    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** A screen that keeps the permission result it is handed. */
    public static class AskingFragment extends Fragment {
        /**
         * Stays null until the activity forwards a result, so a lost forward fails the comparison
         * against null.
         */
        int[] results;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(getContext());
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
            this.results = results;
        }
    }

    @Test
    public void mainScreenHandsPermissionResultsToTheFragmentShowing() throws Exception {
        TestApp.server();
        MainActivity main = TestApp.startMain();
        assertNotNull(main.findViewById(R.id.nav_view));
        AskingFragment asking = new AskingFragment();
        main.show(asking);
        // Runs the fragment transaction that show queued, so the fragment is attached before the
        // result is handed in.
        TestApp.idle(0);
        // Request code 1 with a single result of 0, which is PackageManager.PERMISSION_GRANTED;
        // the fragment must receive the same values.
        main.onRequestPermissionsResult(1, new String[]{"android.permission.RECORD_AUDIO"}, new int[]{0});
        assertTrue(Arrays.equals(new int[]{0}, asking.results));
    }

    @Test
    public void showOnceNoticeShowsUntilItIsConfirmed() throws Exception {
        TestApp.server();
        MainActivity main = TestApp.startMain();
        TestApp.idleUntil(() -> dialog() != null);
        assertEquals("공지사항", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming stores 2 under prefnum; the second start reads it and shows no notice.
        assertEquals(2, main.prefs.getInt("prefnum", 0));

        // Cleared so the null check below sees only a dialog from the second start; 1000 ms of
        // idling gives that start's reply time to arrive.
        ShadowDialog.reset();
        TestApp.startMain();
        TestApp.idle(1000);
        assertNull(dialog());
    }

    @Test
    public void noticeRules() throws Exception {
        TestApp.server();
        MainActivity main = TestApp.startMain();
        TestApp.idleUntil(() -> dialog() != null);
        // Waiting for the start's notice first means its reply has already arrived and cannot put
        // up a dialog during the checks; the replies below go straight to a new listener.
        NoticeResponseListener notice = new NoticeResponseListener(main);
        String[] hidden = {
                "{'prefnum':3,'isOnlyOnce':0,'printEmergencyAlert':0,'title':'t','content':'c'}",
                "{'prefnum':0,'isOnlyOnce':0,'printEmergencyAlert':1,'title':'t','content':'c'}",
                "{'prefnum':3,'isOnlyOnce':0,'printEmergencyAlert':1,'title':'','content':'c'}"};
        // With 1 stored, each hidden reply differs from the shown one below in a single field:
        // alert flag 0, number 0, or an empty title.
        main.editor.putInt("prefnum", 1).apply();
        for (String json : hidden) {
            // Reset for each reply so the null check covers only that reply; the JSON text is the
            // failure message.
            ShadowDialog.reset();
            notice.onResponse(json);
            assertNull(json, dialog());
        }
        // A notice that is not show-once stays: its "확인" stores nothing.
        notice.onResponse("{'prefnum':3,'isOnlyOnce':0,'printEmergencyAlert':1,'title':'t','content':'c'}");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, main.prefs.getInt("prefnum", 0));
        // A reply that is not a notice offers to mail the developer.
        notice.onResponse("{}");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void todaysTipShowsOnlyWhenTurnedOn() throws Exception {
        TestApp.server();
        main(0);
        assertNull(ShadowToast.getTextOfLatestToast());
        MainActivity main = main(1);
        assertTrue(main.tips.contains(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * commit writes TodayTip at once, before the start reads it; the single idle then lets a
     * posted toast appear.
     */
    private static MainActivity main(int todayTip) throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("Valderel", Context.MODE_PRIVATE)
                .edit().putInt("TodayTip", todayTip).commit();
        MainActivity main = TestApp.startMain();
        TestApp.idle(0);
        return main;
    }

    @Test
    public void feedbackItemOpensTheFormLink() throws Exception {
        TestApp.server();
        MainActivity main = TestApp.startMain();
        TestApp.idleUntil(() -> dialog() != null);
        // The start notice is awaited and cleared first, so dialog() afterwards returns the
        // feedback dialog.
        ShadowDialog.reset();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_feedback));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertEquals("https://feedback.example/form", form.getDataString());
    }
}
