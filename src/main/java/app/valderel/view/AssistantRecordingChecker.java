/*
 * Watches the assistant's recorder and shake level and raises the alarm when both pass their
 * thresholds. Run it as a Runnable; it disables the record button first, then, only if the
 * recorder's peak amplitude exceeds the amplitude threshold, checks the shake level up to 1000
 * times.
 */
package app.valderel.view;

import android.content.Context;
import android.media.AudioManager;

class AssistantRecordingChecker implements Runnable {
final Assistant owner;

AssistantRecordingChecker(Assistant owner) {
    this.owner = owner;
}

@Override
public void run() {
    owner.startrecording.setEnabled(false);
    // getMaxAmplitude reports the peak since its previous call, so each run looks at a fresh
    // window of sound.
    if (owner.recorder.getMaxAmplitude() > owner.amplitudeThreshold) {
        int i = 0;
        while (i < 1000) {
            // Each reading at or below clapThreshold uses up one of the 1000 checks; the first
            // reading above it ends the run.
            if (owner.shakeLevel <= owner.clapThreshold) {
                i++;
            } else {
                android.util.Log.d(owner.TAG, "팔 떨어짐 감지, 흔들림 값 " + owner.shakeLevel + ".");
                // The current ringer mode and notification volume are saved on the owner before
                // triggerAlarm runs; if the lookup throws IllegalStateException the alarm still
                // fires.
                try {
                    AudioManager am = (AudioManager) owner.getLayoutInflater().getContext().getSystemService(Context.AUDIO_SERVICE);
                    owner.ringerMode = am.getRingerMode();
                    owner.notificationVolume = am.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                owner.triggerAlarm();
                return;
            }
        }
    }
}
}
