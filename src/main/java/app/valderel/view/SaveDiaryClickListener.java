package app.valderel.view;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.valderel.AppRequestQueue;

import java.util.HashMap;
import java.util.Map;

import app.valderel.R;

/**
 * The "확인" of the warning before posting: posts the entry (insertDiary.jsp) under the shared
 * board's account. The confirm item stays disabled until the post ends.
 */
class SaveDiaryClickListener implements MaterialDialog.SingleButtonCallback {
    final WriteShareDiaryFragment fragment;
    final MenuItem confirmItem;

    SaveDiaryClickListener(WriteShareDiaryFragment fragment, MenuItem confirmItem) {
        this.fragment = fragment;
        this.confirmItem = confirmItem;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        if (fragment.isBlank(fragment.diary_title) || fragment.isBlank(fragment.diary_content)) {
            new MaterialDialog.Builder(fragment.getActivity()).title("게시 실패")
                    .content("제목과 내용을 입력해주세요.").positiveText("확인").show();
            return;
        }
        confirmItem.setEnabled(false);
        fragment.progressBar.setVisibility(View.VISIBLE);
        final int photoId = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).getInt("photoId", 0);
        AppRequestQueue.get(fragment.getContext()).add(new StringRequest(Request.Method.POST,
                fragment.getString(R.string.server_url) + "insertDiary.jsp",
                new PostDiaryResponseListener(this), new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        fragment.progressBar.setVisibility(View.INVISIBLE);
                        confirmItem.setEnabled(true);
                        new MaterialDialog.Builder(fragment.getActivity()).title("게시 실패")
                                .content("네트워크 연결 상태를 확인해주세요.").positiveText("확인").show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("title", fragment.diary_title.getText().toString());
                params.put("content", fragment.diary_content.getText().toString());
                params.put("writer", "모두의 일기장");
                params.put("pwd", ShareDiaryFragment.SHARE_PASSWORD);
                params.put("fav", String.valueOf(fragment.favorite));
                params.put("photoId", String.valueOf(photoId));
                return params;
            }
        });
    }
}
