package app.valderel.view;

import com.afollestad.materialdialogs.MaterialDialog;

class SignUpPasswordInputCallback implements MaterialDialog.InputCallback {
    private final DiaryFragment fragment;

    SignUpPasswordInputCallback(DiaryFragment f) {
        fragment = f;
    }

    @Override
    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
        // The trimmed password goes into a static field on DiaryFragment, so it outlives this
        // fragment instance.
        DiaryFragment.signUpPassword = charSequence.toString().trim();
        fragment.showPasswordConfirmDialog();
    }
}
