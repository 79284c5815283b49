package app.valderel.view;

import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.l;
import com.android.volley.VolleyError;

class EditDiaryErrorListener implements com.android.volley.Response.ErrorListener {

    final EditDiary diary;
    final MenuItem item;

    EditDiaryErrorListener(EditDiary diary, MenuItem item) {
        this.diary = diary;
        this.item = item;
    }

    /**
     * On failure the progress bar is hidden and a retry/cancel dialog is shown. Both button
     * handlers get this listener so they can reach diary and item.
     */
    @Override
    public void a(VolleyError error) {
        diary.progressBar.setVisibility(View.INVISIBLE);

        l.a_2 errorDialog = new l.a_2(diary.getActivity());

        errorDialog.d("수정 실패")
                .a("수정에 실패하였습니다.")
                .c("재시도")
                .b("취소")
                .a(new EditDiaryConfirmButton(this))
                .a(false)
                .b(new MenuConfirmListener(this))
                .c();
    }
}
