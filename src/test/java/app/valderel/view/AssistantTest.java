package app.valderel.view;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.valderel.MainActivity;
import app.valderel.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AssistantTest.Microphone.class)
public class AssistantTest {
    /** Robolectric's recorder with a sound level: what the microphone heard, while it records. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        static int level;

        @Implementation
        protected int getMaxAmplitude() {
            // As the platform's: a recorder that was reset has no audio source.
            if (getState() != STATE_RECORDING) {
                throw new IllegalStateException("not recording");
            }
            return level;
        }
    }

    MainActivity main;
    Assistant assistant;
    Sensor accelerometer;

    /** The assistant, from the drawer's 부가 기능, with Do-Not-Disturb access given or not. */
    Assistant open(boolean policyAccess) throws Exception {
        main = AddonsTest.main();
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        shadowOf(main.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(policyAccess);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(main.getSystemService(SensorManager.class)).addSensor(accelerometer);
        AddonsTest.addOns(main).assistant.performClick();
        assistant = (Assistant) AddonsTest.showing(main);
        return assistant;
    }

    /**
     * At least 150 ms later (the assistant samples by the wall clock) the accelerometer reads this
     * sum over its axes: a change of d gives a shake level of d * 10000 / the gap in ms.
     */
    void shake(float sum) throws InterruptedException {
        Thread.sleep(150);
        AddonsTest.idle();
        event(sum);
    }

    /** One accelerometer event now, reading this sum over its axes. */
    void event(float sum) {
        shadowOf(main.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer)
                        .setValues(new float[]{0, 0, sum}).setTimestamp(1).build());
    }

    /** The user leaves the app and comes back: the activity, and the screen in it, stops and starts. */
    void leaveAndComeBack() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        AddonsTest.idle();
    }

    @After
    public void settle() {
        AddonsTest.idle();
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void withoutDoNotDisturbAccessItAsksFirst() throws Exception {
        open(false);
        assertEquals("안내", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void testModeToastsAnArmDrop() throws Exception {
        open(true);
        assistant.radiotype.check(R.id.type_b);
        assertEquals("Type B : 팔을 떨어트렸을때 진동이 그 자리에서 묻히는 침대", ShadowToast.getTextOfLatestToast());
        Microphone.level = 400;
        assistant.testrecording.performClick();
        assertEquals("테스트 중지", assistant.testrecording.getText().toString());
        shake(0);
        shake(2.5f);
        assertEquals("팔 떨어짐 감지", ShadowToast.getTextOfLatestToast());
        // At the game rate (an event about every 20 ms) the level is the change since the last
        // sample: 0.2 an event, over 100 ms or more, is a level of about 100.
        shake(2.5f);
        ShadowToast.reset();
        for (int i = 1; i <= 10; i++) {
            Thread.sleep(20);
            event(2.5f + 0.2f * i);
        }
        assertEquals("팔 떨어짐 감지", ShadowToast.getTextOfLatestToast());
        assistant.testrecording.performClick();
        assertEquals("테스트 시작", assistant.testrecording.getText().toString());
    }

    /** Sensitivity (radio) → thresholds; a drop counts only with both the sound and the shake over them. */
    @Test
    public void thresholdsOfEachSensitivity() throws Exception {
        open(true);
        int[][] expected = {{R.id.type_sensitive, 20, 150}, {R.id.type_b, 25, 300}, {R.id.type_a, 90, 300}};
        for (int[] row : expected) {
            assistant.radiotype.check(row[0]);
            assertEquals(row[1], assistant.clapThreshold);
            assertEquals(row[2], assistant.amplitudeThreshold);
        }
        // {radio, sound level, change, detected}: the sound or the shake under its threshold.
        Object[][] cases = {{R.id.type_b, 300, 2.5f, false}, {R.id.type_b, 400, 0.3f, false}};
        for (Object[] c : cases) {
            assistant.radiotype.check((Integer) c[0]);
            Microphone.level = (Integer) c[1];
            assistant.testrecording.performClick();
            shake(0);
            ShadowToast.reset();
            shake((Float) c[2]);
            assertEquals(java.util.Arrays.toString(c), c[3], "팔 떨어짐 감지".equals(ShadowToast.getTextOfLatestToast()));
            assistant.testrecording.performClick();
            AddonsTest.idle();
        }
    }

    @Test
    public void assistantRingsTheAlarmRestoresTheSoundAndCloses() throws Exception {
        open(true);
        AudioManager audio = main.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 3, 0);
        Microphone.level = 400;
        assistant.startrecording.performClick();
        assertEquals("어시스턴트가 시작되었습니다.\n1분 후 감지센서가 작동합니다.\n폰 화면을 끄지 말아주세요.",
                dialog().getContentView().getText().toString());
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        shake(0);
        shake(9.0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        Notification alarm = shadowOf(notifications).getNotification(2);
        assertEquals("팔 떨어짐 감지 알림이 울렸습니다.", alarm.extras.getString(Notification.EXTRA_TEXT));
        NotificationChannel channel = notifications.getNotificationChannel(alarm.getChannelId());
        assertEquals("android.resource://app.valderel/2131689472", channel.getSound().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(alarm.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertFalse(main.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        assertEquals("앱이 자동으로 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    /**
     * Stopping stops: the checks still pending from the sensor must not read the reset recorder;
     * the ringer is back on vibrate, the screen may turn off, and a restart senses nothing.
     */
    @Test
    public void stoppingCancelsThePendingChecks() throws Exception {
        open(true);
        AudioManager audio = main.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        Microphone.level = 400;
        assistant.startrecording.performClick();
        shake(0);
        shake(9.0f);
        assistant.startrecording.performClick();
        assertEquals("어시스턴트 시작", assistant.startrecording.getText().toString());
        assertTrue(assistant.testrecording.isEnabled());
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        leaveAndComeBack();
        assertFalse(shadowOf(main.getSystemService(SensorManager.class)).hasListener(assistant));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertNull(shadowOf(main.getSystemService(NotificationManager.class)).getNotification(2));
        assertFalse(main.isFinishing());
    }

    /** Leaving the screen (back) while the assistant runs lets the microphone go. */
    @Test
    public void leavingTheAssistantReleasesTheRecorder() throws Exception {
        open(true);
        Microphone.level = 400;
        assistant.startrecording.performClick();
        main.getSupportFragmentManager().popBackStack();
        assertEquals(AddFunctions.class, AddonsTest.showing(main).getClass());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(assistant.recorder).getState());
    }

    /** The system hands back the user's answer to the permission request made last. */
    void answer(int result) {
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:",
                shadowOf(main).getLastRequestedPermission().requestCode, Activity.RESULT_OK, data);
    }

    /** A denial is asked again while the system still asks the user, and not once it no longer does. */
    @Test
    public void aPermanentDenialIsNotAskedAgain() throws Exception {
        main = AddonsTest.main();
        shadowOf(main.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        AddonsTest.addOns(main).assistant.performClick();
        AddonsTest.showing(main);
        Object asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        answer(PackageManager.PERMISSION_DENIED);
        Object again = shadowOf(main).getLastRequestedPermission();
        assertNotSame(asked, again);
        // "Don't ask again": the system would answer any further request at once with a denial.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        answer(PackageManager.PERMISSION_DENIED);
        assertSame(again, shadowOf(main).getLastRequestedPermission());
    }
}
