package app.valderel.view;

import com.afollestad.materialdialogs.l;
import com.android.volley.VolleyError;

class RegisterErrorListener implements com.android.volley.Response.ErrorListener {

    final setting settingFragment;

    RegisterErrorListener(setting settingFragment) {
        this.settingFragment = settingFragment;
    }

    /**
     * A network failure shows the same dialog as a zero result. userData is not set.
     */
    @Override
    public void a(VolleyError error) {
        l.a_2 errorDialog = new l.a_2(settingFragment.getActivity());
        errorDialog.d("등록 실패")
                .a("오류로 인해 등록에 실패했습니다.")
                .c("확인")
                .c();
    }
}
