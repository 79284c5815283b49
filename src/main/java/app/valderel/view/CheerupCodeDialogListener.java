package app.valderel.view;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The "접속" button of the participation-code dialog: opens the participation link.
 */
class CheerupCodeDialogListener implements MaterialDialog.SingleButtonCallback {
    final CheerupResponseListener owner;

    CheerupCodeDialogListener(CheerupResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.fragment.errorTitle));
        owner.fragment.startActivity(intent);
    }
}
