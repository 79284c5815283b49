/*
 * Robolectric tests of the voice-recording screen, of playing a recording in the new-diary and
 * edit editors, and of switching recording off. The microphone is simulated through
 * ShadowAudioRecord: each read is paced like a device buffer, filled with the shared `amplitude`
 * and counted in `reads`. `ShortRecorder` lets a test make MediaRecorder.stop throw. Playback
 * position is moved by advancing the main looper's clock with `play`. The navigation helpers here
 * are reused by DrawingTest.
 */
package app.valderel.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import app.valderel.MainActivity;
import app.valderel.TestApp;
import app.valderel.R;
import stubs.server.AppServer;

import static app.valderel.view.DiaryTest.diary;
import static app.valderel.view.DiaryTest.dialog;
import static app.valderel.TestApp.item;
import static app.valderel.view.DiaryTest.loggedIn;
import static app.valderel.TestApp.menu;
import static app.valderel.view.DiaryTest.open;
import static app.valderel.view.DiaryTest.prefs;
import static app.valderel.view.DiaryTest.press;
import static app.valderel.view.DiaryTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice recording, playing it while writing, and turning it off; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /** The microphone: a steady tone of this amplitude, 20 ms a buffer, as a device delivers it. */
    static volatile short amplitude;
    /**
     * The app reads the source from its own thread. `amplitude` is volatile and this counter
     * atomic so that what the test writes, and what that thread counts, are seen on both sides.
     */
    static final AtomicInteger reads = new AtomicInteger();

    /** Robolectric's recorder, whose stop() fails as the platform's does on a too short recording. */
    @Implements(MediaRecorder.class)
    public static class ShortRecorder extends ShadowMediaRecorder {
        /**
         * Static, so the test sets it back to false right after the one stop it should break;
         * otherwise later stops in the run would keep failing.
         */
        static boolean tooShort;

        @Implementation
        protected void stop() {
            // Also throws when the recorder is not recording, so a stop in any other state fails
            // instead of passing silently.
            if (tooShort || getState() != STATE_RECORDING) {
                throw new RuntimeException("stop failed.");
            }
            super.stop();
        }
    }

    AppServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Each read sleeps 20 ms to pace samples like real buffers. An interrupt during the sleep
        // returns 0 samples instead of a filled buffer.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                reads.incrementAndGet();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Fills exactly the requested range and reports a full read, so every sample
                // carries the current amplitude.
                Arrays.fill(data, offset, offset + size, amplitude);
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // Without clearing, the next test in the run would inherit this source.
        ShadowAudioRecord.clearSource();
    }

    static File recordFile() {
        // The recorder's expected output path, checked against the recorder and registered as a
        // playable media source in the playback test.
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "diaryrec.mp3");
    }

    /** The recording screen, from the home screen's buttons. */
    static recording openRecording(MainActivity main) throws Exception {
        TestApp.click(main.findViewById(R.id.plus));
        // Runs what the plus click posted to the main looper, so the recording button can be found
        // before it is clicked.
        TestApp.idle(0);
        TestApp.click(main.findViewById(R.id.recording));
        return (recording) showing(main);
    }

    /** The editor of a new diary, from the home screen's buttons. */
    static WriteDiaryFragment newDiary(MainActivity main) throws Exception {
        TestApp.click(main.findViewById(R.id.plus));
        TestApp.idle(0);
        TestApp.click(main.findViewById(R.id.new_diary));
        return (WriteDiaryFragment) showing(main);
    }

    /** Back to the home screen, once its list of that many diaries has arrived. */
    static void backHome(MainActivity main, int rows) {
        // popBackStackImmediate removes one screen at a time synchronously until the list screen
        // is on top.
        while (!(showing(main) instanceof DiaryFragment)) {
            main.getSupportFragmentManager().popBackStackImmediate();
        }
        // The list reloads from the server, so the helper waits until the adapter holds exactly
        // `rows` items.
        TestApp.idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
    }

    /** The system's answer to the microphone permission request. */
    static void answer(MainActivity main, int result) {
        // Builds the result intent in the form the platform delivers for a permission request. The
        // "@android:requestPermissions:" who-string and code 22 make ShadowActivity route it to
        // the activity's permission callback, and 22 matches the code asserted in the test.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", 22, Activity.RESULT_OK, data);
    }

    static void play(long millis) {
        // Advancing the paused main looper's clock also advances ShadowMediaPlayer's position, and
        // fires completion once the clip's duration is passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    @Config(shadows = ShortRecorder.class)
    public void recordADreamByVoice() throws Exception {
        main = loggedIn(0);
        recording rec = openRecording(main);
        // Opening the recording screen requests the microphone permission immediately.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(22, asked.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        // Refused: asked again; granted (one result for the one permission): not asked again.
        answer(main, PackageManager.PERMISSION_DENIED);
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
        asked = shadowOf(main).getLastRequestedPermission();
        // The grant is applied before the answer is delivered, so any check the app makes in its
        // callback also sees the permission.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answer(main, PackageManager.PERMISSION_GRANTED);
        assertSame(asked, shadowOf(main).getLastRequestedPermission());

        // Too short: not saved, and the next tap records anew.
        TestApp.click(rec.mic);
        // The first click starts recording. With the flag set, the second click's stop throws, and
        // the screen must report a too-short recording and reset instead of saving.
        ShortRecorder.tooShort = true;
        TestApp.click(rec.mic);
        ShortRecorder.tooShort = false;
        assertEquals("녹음이 너무 짧아 저장되지 않았습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(rec.isRecording);
        assertSame(rec, showing(main));

        amplitude = 16384; // -6 dB below full scale
        TestApp.click(rec.mic);
        assertTrue(rec.isRecording);
        MediaRecorder recorder = rec.mediaRecorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(recordFile().getPath(), shadowOf(recorder).getOutputPath());
        // The meter is fed from the source's samples. It rises to 108 with the tone and falls to 0
        // once the source goes silent, showing that it tracks the live level.
        TestApp.idleUntil(() -> rec.decibel.getProgress() == 108);
        amplitude = 0;
        TestApp.idleUntil(() -> rec.decibel.getProgress() == 0);

        // A stop after a long enough recording takes the recorder out of the recording state and
        // returns to the home list.
        TestApp.click(rec.mic);
        assertFalse(rec.isRecording);
        assertNotEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertTrue(showing(main) instanceof DiaryFragment);
        // The level meter's listening ends with the recording.
        TestApp.idle(100);
        // Each read takes at least 20 ms. A reader still polling would add several reads between
        // the two samples 100 ms apart, so equal counts mean sampling has stopped.
        int done = reads.get();
        TestApp.idle(100);
        assertEquals(done, reads.get());
    }

    @Test
    public void playTheRecordingWhileWriting() throws Exception {
        // Registers a 10 000 ms clip with no preparation delay at the recording path. The test
        // without this registration sees the no-recording case instead.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recordFile().getPath()),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        main = loggedIn(1);
        WriteDiaryFragment write = newDiary(main);
        // Starting playback swaps the play item for the pause and rewind items.
        item(main, R.id.action_play);
        assertTrue(write.mediaPlayer.isPlaying());
        assertFalse(write.playItem.isVisible());
        assertTrue(write.pauseItem.isVisible() && write.rewindItem.isVisible());
        play(7000);
        item(main, R.id.action_pause);
        // After 7000 ms of looper time the pause stores the position: 7000.
        assertEquals(7000, write.playedPosition);
        item(main, R.id.action_rewind_5sec);
        // Rewinding by 5 s from 7000 gives 7000 − 5000 = 2000.
        assertEquals(2000, write.playedPosition);
        item(main, R.id.action_play);
        assertEquals(2000, write.mediaPlayer.getCurrentPosition());
        // From 2000, another 8000 ms reaches the 10 000 ms end. Completion restores the play item
        // and resets the stored position to 0.
        play(8000);
        assertTrue(write.playItem.isVisible());
        assertFalse(write.pauseItem.isVisible() || write.rewindItem.isVisible());
        assertEquals(0, write.playedPosition);

        backHome(main, 1);
        open(main, 0);
        item(main, R.id.action_edit);
        // The edit screen plays through its own player and its own menu items.
        EditDiary edit = (EditDiary) showing(main);
        item(main, R.id.action_play_recording);
        assertTrue(edit.player.isPlaying());
        assertTrue(edit.stopItem.isVisible() && edit.rewindItem.isVisible());
        play(6000);
        // Played on by as long as the tap's snackbar moved the clock, after going back 5 s.
        int before = edit.player.getCurrentPosition();
        long tapped = SystemClock.uptimeMillis();
        item(main, R.id.action_rewind);
        // Example: at 6000 ms the rewind gives 1000, plus however much the snackbar's display
        // advanced the clock.
        assertEquals(before - 5000 + SystemClock.uptimeMillis() - tapped, edit.player.getCurrentPosition());
        item(main, R.id.action_stop_playing);
        assertFalse(edit.player.isPlaying());
        assertTrue(edit.playItem.isVisible());
        item(main, R.id.action_play_recording);
        // Playing for the full clip length lets it complete, which restores the play item and
        // hides stop and rewind.
        play(10000);
        assertTrue(edit.playItem.isVisible());
        assertFalse(edit.stopItem.isVisible() || edit.rewindItem.isVisible());
    }

    @Test
    public void playingWithoutARecordingStopsAfterTheToast() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        main = loggedIn(1);
        WriteDiaryFragment write = newDiary(main);
        // No media is registered at the recording path, so playing fails with a toast and the menu
        // stays in its idle state.
        item(main, R.id.action_play);
        assertEquals("녹음한 꿈 일기가 없습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(write.playItem.isVisible());
        assertFalse(write.pauseItem.isVisible());

        backHome(main, 1);
        open(main, 0);
        item(main, R.id.action_edit);
        EditDiary edit = (EditDiary) showing(main);
        item(main, R.id.action_play_recording);
        // The edit screen reports the same failure with an error dialog instead of a toast.
        assertEquals("오류 발생", dialog().getTitleView().getText().toString());
        assertTrue(edit.playItem.isVisible());
    }

    @Test
    public void turnRecordingOff() throws Exception {
        diary(server, 1, "첫 꿈", "하나", "2024-01-02", false);
        main = loggedIn(1);
        recording rec = openRecording(main);
        TestApp.click(rec.noRec);
        assertEquals("녹음 기능 비활성화", dialog().getTitleView().getText().toString());
        // Cancelling the confirm dialog leaves "useRec" true (or unset, since true is the default
        // read) and the recording screen stays.
        press(DialogAction.NEGATIVE);
        assertTrue(prefs().getBoolean("useRec", true));
        assertSame(rec, showing(main));

        TestApp.click(rec.noRec);
        press(DialogAction.POSITIVE);
        // Confirming stores "useRec" as false and returns to the home list with a toast.
        assertFalse(prefs().getBoolean("useRec", true));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("녹음 기능이 비활성화되었습니다."));
        assertTrue(showing(main) instanceof DiaryFragment);

        // The plus button now opens the editor at once, and the editors offer no playing.
        TestApp.click(main.findViewById(R.id.plus));
        assertTrue(showing(main) instanceof WriteDiaryFragment);
        assertNull(menu(main).findItem(R.id.action_play));
        assertNull(((WriteDiaryFragment) showing(main)).playItem);
        backHome(main, 1);
        open(main, 0);
        item(main, R.id.action_edit);
        assertTrue(showing(main) instanceof EditDiary);
        assertNull(menu(main).findItem(R.id.action_play_recording));
    }
}
