/*
 * Volley error callback for user registration on the setting screen; it shows a failure dialog
 * with one confirm button and stores nothing, so the user stays on the screen.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;

class RegisterErrorListener implements com.android.volley.Response.ErrorListener {

    final setting settingFragment;

    RegisterErrorListener(setting settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MaterialDialog.Builder errorDialog = new MaterialDialog.Builder(settingFragment.getActivity());
        errorDialog.title("등록 실패")
                .content("오류로 인해 등록에 실패했습니다.")
                .positiveText("확인")
                .show();
    }
}
