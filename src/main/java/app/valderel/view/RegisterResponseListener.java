/*
 * Handles the registration reply for the setting screen. It logs the raw text and reads the
 * integer result field. A non-zero value stores userData=true in the Valderel preferences and
 * shows a non-cancelable thank-you dialog whose confirm button leaves the screen via
 * PopBackClickListener. A zero value shows the same failure dialog as RegisterErrorListener.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseListener implements com.android.volley.Response.Listener<String> {

    final setting settingFragment;

    RegisterResponseListener(setting settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d(settingFragment.TAG, response);

        try {
            JSONObject data = new JSONObject(response);
            // getInt throws JSONException when result is missing or not a number; that is caught
            // below and no dialog appears.
            long result = data.getInt("result");

            // Any non-zero value counts as success, e.g. 1 or -1; only 0 fails.
            if (result != 0) {
                final SharedPreferences prefs = settingFragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = prefs.edit();

                // The flag is saved before the dialog, so registration counts as done even if
                // confirm is never pressed.
                editor.putBoolean("userData", true);
                editor.apply();

                MaterialDialog.Builder askDialog = new MaterialDialog.Builder(settingFragment.getActivity());
                askDialog.title("감사합니다")
                        .content("유저정보 등록이 완료되었습니다.")
                        .positiveText("확인")
                        .onPositive(new PopBackClickListener(this))
                        .cancelable(false)
                        .show();
            }
            else {
                MaterialDialog.Builder errorDialog = new MaterialDialog.Builder(settingFragment.getActivity());
                errorDialog.title("등록 실패")
                        .content("오류로 인해 등록에 실패했습니다.")
                        .positiveText("확인")
                        .show();
            }
        }
        catch (JSONException ignored) {}
    }
}
