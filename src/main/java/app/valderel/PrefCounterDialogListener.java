/*
 * Positive-button callback for a notice dialog. For once-only notices it stores the notice number
 * plus one under prefnum, so NoticeResponseListener skips that notice on later fetches.
 */
package app.valderel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PrefCounterDialogListener implements
        MaterialDialog.SingleButtonCallback {
    final int noticeNumber;
    final int mode;
    final NoticeResponseListener owner;

    PrefCounterDialogListener(
            NoticeResponseListener noticeResponseListener,
            int mode,
            int noticeNumber) {
        this.owner = noticeResponseListener;
        this.mode = mode;
        this.noticeNumber = noticeNumber;
    }

    @Override
    public void onClick(
            MaterialDialog materialDialog,
            DialogAction dialogAction) {
        // A notice meant to be shown only once is marked as seen
        if (this.mode == 1) {
            // Example: notice 5 dismissed in mode 1 stores 6. Any other mode leaves the preference
            // untouched, so the notice keeps reappearing.
            this.owner.activity.editor.putInt("prefnum",
                    this.noticeNumber + 1);
            // apply saves the edit to disk in the background, without blocking the click.
            this.owner.activity.editor.apply();
        }
    }
}
