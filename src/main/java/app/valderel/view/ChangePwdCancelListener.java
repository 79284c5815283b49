/*
 * Handles the cancel button of the password-change dialog by leaving the screen and telling the
 * user the change was cancelled.
 */
package app.valderel.view;

class ChangePwdCancelListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final changepwd owner;

ChangePwdCancelListener(changepwd owner) {
    this.owner = owner;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    // Popping the back stack removes the password-change fragment before the toast is shown.
    owner.getActivity().getSupportFragmentManager().popBackStack();
    android.widget.Toast.makeText(owner.getActivity(), "비밀번호 변경이 취소되었습니다", android.widget.Toast.LENGTH_LONG).show();
}
}
