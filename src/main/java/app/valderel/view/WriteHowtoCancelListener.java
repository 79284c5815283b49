package app.valderel.view;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 *     This is a Listener that re-enables the submit menu item when posting is cancelled.
 */
class WriteHowtoCancelListener implements MaterialDialog.SingleButtonCallback {

    final WriteHowtoErrorListener owner;

    WriteHowtoCancelListener(WriteHowtoErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // No request is sent; the submit item is enabled again so the user can post later.
        owner.item.setEnabled(true);
    }
}
