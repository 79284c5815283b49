/*
 * Restores the ringer mode and notification volume saved on the Assistant, shows a toast and
 * finishes its activity. If those calls throw IllegalStateException, it shows a permission dialog
 * whose confirm button runs AssistantExitPermissionListener, which is given this task.
 */
package app.valderel.view;

import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

class SilentModeExitTask implements Runnable {
    final Assistant assistant;
    SilentModeExitTask(Assistant a) {
        assistant = a;
    }

    @Override
    public void run() {
        try {
            AudioManager audioManager = (AudioManager) assistant.getLayoutInflater().getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(assistant.ringerMode);
            // Flags 0 applies the saved volume without showing the system volume panel or playing
            // a sound.
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,assistant.notificationVolume,0);
            Toast.makeText(assistant.getActivity(),"앱이 자동으로 종료됩니다.", Toast.LENGTH_SHORT).show();
            assistant.getActivity().finish();
        } catch (IllegalStateException e) {
            MaterialDialog.Builder alert = new MaterialDialog.Builder(assistant.getActivity());
            alert.title("오류 발생");
            alert.content("이 기능을 사용하기 위해선 오디오 녹음 (마이크), 파일 액세스 권한을 허용해야 합니다!");
            alert.positiveText("확인");
            alert.onPositive(new AssistantExitPermissionListener(this));
            alert.show();
        }
    }
}
