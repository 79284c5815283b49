/*
 * Shows a write-content-first hint when the watched view gains focus while diary_content is empty
 * and the "contentFirst" preference is on, which it is by default. The snackbar's action opens
 * WriteDiaryHintClickListener, and focus is sent to the content field.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.view.View;

class WriteDiaryFocusListener implements View.OnFocusChangeListener {
    final WriteDiaryFragment fragment;
    WriteDiaryFocusListener(WriteDiaryFragment f) {
        fragment = f;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        boolean contentFirst = sharedPreferences.getBoolean("contentFirst", true);

        if (hasFocus && (fragment.diary_content.getText().length() == 0) && contentFirst) {
            Snackbar.make(fragment.getView(), "내용을 모두 작성하고 맨 마지막에 제목을 지으세요.", Snackbar.LENGTH_LONG).setAction("왜?", new WriteDiaryHintClickListener(this)).show();
            // Sends focus back to the content field, so the hint appears each time the view gains
            // focus while the content is still empty.
            fragment.diary_content.requestFocus();
        }
    }
}
