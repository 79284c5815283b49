/*
 * Dialog button handler that asks again for the recording permission through
 * recording.requestRecordPermission().
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class RecordPermissionRetryCallback implements MaterialDialog.SingleButtonCallback {
    final recording recording;

    RecordPermissionRetryCallback(recording recording) {
        this.recording = recording;
    }

    public void onClick(MaterialDialog dialog, DialogAction which) {
        recording.requestRecordPermission();
    }
}
