/*
 * Retries the password change from the failure dialog, reading the newpwd field again at click
 * time so any edits made since the failure are sent.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ChangePwdRetryListener implements MaterialDialog.SingleButtonCallback {
    final ChangePwdErrorListener parent;
    ChangePwdRetryListener(ChangePwdErrorListener c) {
        parent = c;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        parent.fragment.changePassword(parent.fragment.newpwd.getText().toString());
    }

}
