package app.valderel.view;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Keeps the birth date typed in the settings (8 digits); SettingRequest sends it as birth.
 */
class SettingBirthDateInputCallback implements MaterialDialog.InputCallback {
    final SettingItemClickListener listener;

    SettingBirthDateInputCallback(SettingItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        listener.settings.enteredBirthDate = input.toString().trim();
    }
}
