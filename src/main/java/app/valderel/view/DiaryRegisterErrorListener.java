package app.valderel.view;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The user data was not stored; userData stays unset, so the plus button asks again.
 */
class DiaryRegisterErrorListener implements Response.ErrorListener {
    final DiaryFragment fragment;

    DiaryRegisterErrorListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new MaterialDialog.Builder(fragment.getActivity())
                .title("등록 실패")
                .content("오류로 인해 등록에 실패했습니다.")
                .positiveText("확인")
                .show();
    }
}
