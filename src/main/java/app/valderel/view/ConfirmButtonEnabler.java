/*
 * Dialog button callback that re-enables the menu item held by the given EditDiaryErrorListener,
 * so the user can try the action again.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmButtonEnabler implements MaterialDialog.SingleButtonCallback {
    final EditDiaryErrorListener holder;

    ConfirmButtonEnabler(EditDiaryErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        holder.item.setEnabled(true);
    }
}
