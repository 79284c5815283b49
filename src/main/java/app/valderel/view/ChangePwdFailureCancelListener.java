/*
 * Runs when the user cancels after a failed password change, and re-enables the changepwd
 * fragment's checknewpwd control so another attempt can be made.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ChangePwdFailureCancelListener implements MaterialDialog.SingleButtonCallback {
    final ChangePwdErrorListener parent;
    ChangePwdFailureCancelListener(ChangePwdErrorListener c) {
        parent = c;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        parent.fragment.checknewpwd.setEnabled(true);
    }
}
