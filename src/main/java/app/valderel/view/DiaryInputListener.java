package app.valderel.view;

class DiaryInputListener implements com.afollestad.materialdialogs.l.d {
  final DiaryFragment fragment;

  DiaryInputListener(DiaryFragment diaryFragment) {
    this.fragment = diaryFragment;
  }

  @Override
  public void a(com.afollestad.materialdialogs.l dialog, CharSequence charSequence) {
    // The trimmed input goes into a static field shared by every DiaryFragment, before the next
    // dialog.
    DiaryFragment.unusedText = charSequence.toString().trim();
    this.fragment.showLoginPasswordDialog();
  }
}
