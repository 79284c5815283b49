/*
 * Volley error callback for a diary delete request, reached through its DeleteDiaryListener
 * holder; it hides the owner fragment's progress bar and shows a dialog saying the diary was not
 * deleted and to check the network.
 */
package app.valderel.view;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteErrorListener implements Response.ErrorListener {
    final DeleteDiaryListener holder;

    DeleteErrorListener(DeleteDiaryListener holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        holder.owner.progressBar.setVisibility(View.INVISIBLE);
        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(holder.owner.getActivity());
        materialDialog.title("삭제 실패");
        materialDialog.content("일기장이 삭제되지 않았습니다\n네트워크 연결 상태를 확인해주세요.");
        materialDialog.positiveText("확인");
        materialDialog.show();
    }
}
