/*
 * Takes the id typed into a dialog and passes control on to the fragment's password dialog.
 */
package app.valderel.view;

class DiaryInputListener implements com.afollestad.materialdialogs.MaterialDialog.InputCallback {
  final DiaryFragment fragment;

  DiaryInputListener(DiaryFragment diaryFragment) {
    this.fragment = diaryFragment;
  }

  @Override
  public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence charSequence) {
    // This is a static field, so every DiaryFragment shares the trimmed id, and it is set before
    // the password step runs.
    DiaryFragment.loginId = charSequence.toString().trim();
    this.fragment.showLoginPasswordDialog();
  }
}
