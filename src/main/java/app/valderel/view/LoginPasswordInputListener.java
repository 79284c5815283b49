/*
 * Input dialog callback that saves the trimmed text into the static login password shared by all
 * diary fragments, then triggers the owner's login.
 */
package app.valderel.view;

class LoginPasswordInputListener implements com.afollestad.materialdialogs.MaterialDialog.InputCallback {
final DiaryFragment owner;


LoginPasswordInputListener(DiaryFragment owner) {
    this.owner = owner;
}

@Override
public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
    DiaryFragment.loginPassword = input.toString().trim();
    owner.requestLogin();
}
}
