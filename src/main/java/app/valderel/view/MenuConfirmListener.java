package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Retry of a failed edit: runs the same menu action again.
 */
class MenuConfirmListener implements MaterialDialog.SingleButtonCallback {
    final EditDiaryErrorListener holder;

    MenuConfirmListener(EditDiaryErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        holder.diary.onOptionsItemSelected(holder.item);
    }
}
