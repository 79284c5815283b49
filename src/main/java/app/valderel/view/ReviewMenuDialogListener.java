package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * "재시도" of the failed-save dialog: runs the save item through onOptionsItemSelected again.
 */
class ReviewMenuDialogListener implements MaterialDialog.SingleButtonCallback {
    final WriteReviewErrorListener holder;

    ReviewMenuDialogListener(WriteReviewErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        holder.fragment.onOptionsItemSelected(holder.item);
    }
}
