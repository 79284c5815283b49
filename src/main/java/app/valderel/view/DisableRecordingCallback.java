/*
 * Dialog button handler on the recording screen. It writes useRec=false to the "Valderel"
 * preferences, shows a toast and then leaves the screen through the activity's back action.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Turns recording off for good in the "Valderel" preferences.
 */
class DisableRecordingCallback implements MaterialDialog.SingleButtonCallback {
    final recording recording;

    DisableRecordingCallback(recording recording) {
        this.recording = recording;
    }

    public void onClick(MaterialDialog dialog, DialogAction which) {
        SharedPreferences pref = recording.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("useRec", false);
        // apply() saves asynchronously, so the value is in memory at once even if the disk write
        // finishes later.
        editor.apply();
        Toast.makeText(recording.getActivity(), "녹음 기능이 비활성화되었습니다.\n녹음 기능을 다시 활성화하려면 앱을 재설치 해야 합니다.", Toast.LENGTH_SHORT).show();
        // Going back right after the toast closes the recording screen the user just opted out of.
        recording.getActivity().onBackPressed();
    }
}
