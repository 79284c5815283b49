/*
 * Closes the password-change flow after the success dialog, which ChangePwdResponseListener builds
 * and hands this listener.
 */
package app.valderel.view;

class ChangePwdFinishListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final ChangePwdResponseListener owner;

ChangePwdFinishListener(ChangePwdResponseListener changePwdResponseListener) {
    owner = changePwdResponseListener;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    // owner.owner is the changepwd fragment; its confirm button is enabled again before the
    // fragment is left.
    owner.owner.checknewpwd.setEnabled(true);
    // Two pops undo two back-stack entries, leaving both the password-change screen and the one
    // beneath it.
    owner.owner.getActivity().getSupportFragmentManager().popBackStack();
    owner.owner.getActivity().getSupportFragmentManager().popBackStack();
}
}
