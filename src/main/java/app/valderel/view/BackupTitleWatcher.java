/*
 * Saves the text of a field to the "Valderel" preferences under "bak_title" each time it changes,
 * so the latest title survives leaving the screen. The other two TextWatcher callbacks do nothing.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

class BackupTitleWatcher implements TextWatcher {
    final WriteShareDiaryFragment fragment;

    BackupTitleWatcher(WriteShareDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("bak_title", s.toString());
        // apply() writes asynchronously, so typing never waits on disk; each change overwrites the
        // stored value.
        editor.apply();
    }

    @Override
    public void afterTextChanged(Editable s){}
}
