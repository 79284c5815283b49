/*
 * Re-enables the MenuItem held by the owning WriteErrorListener when this dialog button is
 * pressed, so that menu item can be selected again.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class WriteTechnicCancelListener implements MaterialDialog.SingleButtonCallback {
    final WriteErrorListener holder;

    WriteTechnicCancelListener(WriteErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        holder.item.setEnabled(true);
    }
}
