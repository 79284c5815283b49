/*
 * Handles the server's reply to a password change. The reply must be JSON with an integer
 * "result"; a positive value counts as success, and any other value or unparseable text goes to
 * ChangePwdErrorListener as a VolleyError. On success the stored password is removed and a success
 * dialog, which cannot be dismissed, leads on to ChangePwdFinishListener.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePwdResponseListener implements com.android.volley.Response.Listener<String> {
final changepwd owner;

ChangePwdResponseListener(changepwd owner) {
    this.owner = owner;
}

@Override
public void onResponse(String response) {
    android.util.Log.d(owner.TAG, response);
    try {
        // A result of 0 or below counts as a failure, as does a missing "result" key, since that
        // raises JSONException.
        if (new JSONObject(response).getInt("result") > 0) {
            SharedPreferences.Editor prefsEditor = owner.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
            // Only the password is removed from prefs; the saved name stays, so the next login
            // starts with the id already known.
            prefsEditor.remove("password");
            prefsEditor.apply();
            owner.progressBar.setVisibility(android.view.View.GONE);
            com.afollestad.materialdialogs.MaterialDialog.Builder success = new com.afollestad.materialdialogs.MaterialDialog.Builder(owner.getActivity());
            success.title("변경 완료");
            success.content("비밀번호가 정상적으로 변경되었습니다\n다시 로그인 해주세요.");
            success.positiveText("확인");
            success.onPositive(new ChangePwdFinishListener(this));
            // The dialog cannot be dismissed, so the user can leave only through the positive
            // button and ChangePwdFinishListener.
            success.cancelable(false);
            success.show();
        } else {
            // A change the server refused fails as on a network failure.
            new ChangePwdErrorListener(owner).onErrorResponse(new VolleyError(response));
        }
    } catch (JSONException e) {
        // Unparseable replies are wrapped in ParseError so the error listener handles them like
        // other Volley failures.
        new ChangePwdErrorListener(owner).onErrorResponse(new ParseError(e));
    }
}
}
