/*
 * Copies the diary title into the app's private "Valderel" preferences on each edit. Of the three
 * callbacks, only onTextChanged does anything.
 */
package app.valderel.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the draft's title under bak_title on every change.
 */
class WriteDiaryTitleTextWatcher implements TextWatcher {
    final WriteDiaryFragment fragment;

    WriteDiaryTitleTextWatcher(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // apply() writes in the background, and each keystroke replaces the stored title with the
        // full current text.
        fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit()
                .putString("bak_title", s.toString()).apply();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
