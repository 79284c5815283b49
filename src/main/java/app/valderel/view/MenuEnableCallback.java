/*
 * Cancel-button handler for the save-failure dialog in WriteReviewErrorListener. It re-enables the
 * menu item that started the save.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MenuEnableCallback implements MaterialDialog.SingleButtonCallback {
    final WriteReviewErrorListener owner;

    MenuEnableCallback(WriteReviewErrorListener owner) {
        this.owner = owner;
    }

    public void onClick(MaterialDialog dialog, DialogAction which) {
        owner.item.setEnabled(true);
    }
}
