/*
 * Handles the confirm button of the password-change dialog by sending the typed new password to
 * the owner's changePassword.
 */
package app.valderel.view;

class ChangePwdConfirmListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final changepwd owner;

ChangePwdConfirmListener(changepwd owner) {
    this.owner = owner;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    // The text is read when the button is clicked, so it is whatever is in the field at that
    // moment.
    owner.changePassword(owner.newpwd.getText().toString());
    android.util.Log.d(owner.TAG, "1. newpwd of changepwd received");
}
}
