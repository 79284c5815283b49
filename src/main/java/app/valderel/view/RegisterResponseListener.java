package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.afollestad.materialdialogs.l;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseListener implements com.android.volley.Response.Listener<String> {

    final setting settingFragment;

    RegisterResponseListener(setting settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void a(String response) {
        // The raw response is logged before parsing.
        Log.d(settingFragment.TAG, response);

        try {
            JSONObject data = new JSONObject(response);
            // Any nonzero result counts as success. A missing or non-numeric "result" throws
            // JSONException, which is swallowed, so no dialog appears.
            long result = data.getInt("result");

            if (result != 0) {
                final SharedPreferences prefs = settingFragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = prefs.edit();

                // userData records that registration completed.
                editor.putBoolean("userData", true);
                editor.apply();

                l.a_2 askDialog = new l.a_2(settingFragment.getActivity());
                askDialog.d("감사합니다")
                        .a("유저정보 등록이 완료되었습니다.")
                        .c("확인")
                        .b(new PopBackClickListener(this))
                        .a(false)
                        .c();
            }
            else {
                // A zero result shows the failure dialog and leaves userData unset.
                l.a_2 errorDialog = new l.a_2(settingFragment.getActivity());
                errorDialog.d("등록 실패")
                        .a("오류로 인해 등록에 실패했습니다.")
                        .c("확인")
                        .c();
            }
        }
        catch (JSONException ignored) {}
    }
}
