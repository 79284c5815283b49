package app.valderel.view;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Keeps the birth date typed; DiaryPostRequest sends userBirthday as the birth date.
 */
class BirthdayInputCallback implements MaterialDialog.InputCallback {
    final DiaryFragment fragment;

    BirthdayInputCallback(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        fragment.userBirthday = input.toString().trim();
    }
}
