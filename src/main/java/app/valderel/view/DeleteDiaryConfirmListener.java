/*
 * Confirming deletion shows the fragment's progress bar and queues a POST to deleteDiary.jsp at
 * the server_url base. A success reply goes to DeleteDiaryResponseListener, which is handed this
 * listener so it can reach the fragment. On a network failure the progress bar is hidden again and
 * a dialog asks the user to check the connection.
 */
package app.valderel.view;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.valderel.AppRequestQueue;

import app.valderel.R;

/**
 * The "확인" of the shared viewer's delete dialog: deletes the entry shown.
 */
class DeleteDiaryConfirmListener implements MaterialDialog.SingleButtonCallback {
    final ShareDiaryViewFragment fragment;

    DeleteDiaryConfirmListener(ShareDiaryViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        // ShareDiaryPostRequest gets the fragment, so its request parameters come from the
        // viewer's state when Volley builds the body.
        AppRequestQueue.get(fragment.getContext()).add(new ShareDiaryPostRequest(fragment, Request.Method.POST,
                fragment.getString(R.string.server_url) + "deleteDiary.jsp",
                new DeleteDiaryResponseListener(this), new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // INVISIBLE hides the progress bar but keeps its layout space.
                        fragment.progressBar.setVisibility(View.INVISIBLE);
                        new MaterialDialog.Builder(fragment.getActivity()).title("삭제 실패")
                                .content("일기장이 삭제되지 않았습니다\n네트워크 연결 상태를 확인해주세요.")
                                .positiveText("확인").show();
                    }
                }));
    }
}
