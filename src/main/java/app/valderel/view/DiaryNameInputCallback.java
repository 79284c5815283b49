/*
 * Takes the text entered in a MaterialDialog as the diary name, saves it to the fragment's
 * preferences editor, then opens the password dialog.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.MaterialDialog;

class DiaryNameInputCallback implements MaterialDialog.InputCallback {
    private final DiaryFragment fragment;

    DiaryNameInputCallback(DiaryFragment f) {
        fragment = f;
    }

    @Override
    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
        // Leading and trailing whitespace is dropped before the value is stored under "name".
        fragment.prefsEditor.putString("name", charSequence.toString().trim());
        fragment.prefsEditor.apply();
        fragment.showPasswordDialog();
    }
}
