/*
 * Copies the diary body into the app's private "Valderel" preferences on each edit, so the text
 * can be read back later. Of the three callbacks, only onTextChanged does anything.
 */
package app.valderel.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the draft's content under bak_content on every change.
 */
class WriteDiaryTextWatcher implements TextWatcher {
    final WriteDiaryFragment fragment;

    WriteDiaryTextWatcher(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // apply() writes in the background, so typing is not held up; each call stores the whole
        // text and replaces the previous value.
        fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit()
                .putString("bak_content", s.toString()).apply();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
