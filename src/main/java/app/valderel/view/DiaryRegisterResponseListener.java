/*
 * Reads "result" from the JSON reply. A nonzero value sets userData in the preferences and thanks
 * the user; zero shows the same failure dialog as DiaryRegisterErrorListener. A reply that is not
 * JSON or lacks result is swallowed, with no dialog and userData unchanged.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to the birth date and sex: a nonzero result records that the user data is stored.
 */
class DiaryRegisterResponseListener implements Response.Listener<String> {
    final DiaryFragment fragment;

    DiaryRegisterResponseListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Any nonzero value, such as 1 or -1, counts as success; only 0 fails.
            if (new JSONObject(response).getInt("result") != 0) {
                fragment.prefsEditor.putBoolean("userData", true);
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                fragment.prefsEditor.apply();
                new MaterialDialog.Builder(fragment.getActivity())
                        .title("감사합니다")
                        .content("유저정보 등록이 완료되었습니다.")
                        .positiveText("확인")
                        .show();
            } else {
                new MaterialDialog.Builder(fragment.getActivity())
                        .title("등록 실패")
                        .content("오류로 인해 등록에 실패했습니다.")
                        .positiveText("확인")
                        .show();
            }
        } catch (JSONException ignored) {
        }
    }
}
