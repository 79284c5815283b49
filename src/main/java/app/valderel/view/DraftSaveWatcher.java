/*
 * Text watcher for WriteShareDiaryFragment that keeps a draft: on every change it writes the whole
 * current text to the Valderel preferences under bak_content.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

class DraftSaveWatcher implements TextWatcher {

    final WriteShareDiaryFragment fragment;

    DraftSaveWatcher(WriteShareDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A fresh editor is made per change and apply commits asynchronously, so saving on each
        // keystroke does not block the UI thread.
        SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
        editor.putString("bak_content", s.toString());
        editor.apply();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
