/*
 * Error callback for the diary edit request. It hides the EditDiary progress bar and shows a
 * failure dialog whose cancel button goes to ConfirmButtonEnabler and retry to
 * MenuConfirmListener, each given this listener so they can reach diary and item.
 */
package app.valderel.view;

import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;

class EditDiaryErrorListener implements com.android.volley.Response.ErrorListener {

    final EditDiary diary;
    final MenuItem item;

    EditDiaryErrorListener(EditDiary diary, MenuItem item) {
        this.diary = diary;
        this.item = item;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        diary.progressBar.setVisibility(View.INVISIBLE);

        MaterialDialog.Builder errorDialog = new MaterialDialog.Builder(diary.getActivity());

        // The dialog is not cancelable, so it closes only through one of the two buttons and their
        // callbacks.
        errorDialog.title("수정 실패")
                .content("수정에 실패하였습니다.")
                .positiveText("재시도")
                .negativeText("취소")
                .onNegative(new ConfirmButtonEnabler(this))
                .cancelable(false)
                .onPositive(new MenuConfirmListener(this))
                .show();
    }
}
