package app.valderel.view;

class LoginPasswordInputListener implements com.afollestad.materialdialogs.MaterialDialog.InputCallback {
final DiaryFragment owner;


LoginPasswordInputListener(DiaryFragment owner2) {
    owner = owner2;
}

@Override
public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
    DiaryFragment.loginPassword = input.toString().trim();
    owner.requestLogin();
}
}
