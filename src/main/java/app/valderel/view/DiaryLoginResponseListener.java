/*
 * Handles the reply to a diary login. On a "result" of 1 it stores the static loginId and
 * loginPassword in prefs, marks the fragment logged in and refreshes it; otherwise it warns and
 * reopens the id dialog. Both paths clear the static credentials, and the progress bar is hidden
 * after any reply.
 */
package app.valderel.view;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class DiaryLoginResponseListener implements com.android.volley.Response.Listener<String> {
final DiaryFragment owner;

DiaryLoginResponseListener(DiaryFragment owner) {
    this.owner = owner;
}

@Override
public void onResponse(String response) {
    android.util.Log.d(owner.TAG, response);
    try {
        // "result" is read as a string and then parsed, so both "1" and 1 in the JSON count as
        // success.
        if (Integer.parseInt(new JSONObject(response).getString("result")) == 1) {
            android.widget.Toast.makeText(owner.getActivity(), DiaryFragment.loginId + "님, 환영합니다!", Toast.LENGTH_SHORT).show();
            // The credentials are written to prefs before the static fields are cleared, since the
            // writes read from those fields.
            owner.prefsEditor.putString("name", DiaryFragment.loginId);
            owner.prefsEditor.putString("password", DiaryFragment.loginPassword);
            owner.prefsEditor.apply();
            owner.loginStatus = 1;
            owner.onRefresh();
            // Clearing the static id and password keeps the next login attempt from reusing them.
            DiaryFragment.loginId = "";
            DiaryFragment.loginPassword = "";
        } else {
            android.widget.Toast.makeText(owner.getActivity(), "가입하지 않은 아이디이거나, 잘못된 비밀번호입니다.", android.widget.Toast.LENGTH_LONG).show();
            DiaryFragment.loginId = "";
            DiaryFragment.loginPassword = "";
            // The id dialog is shown again so the user can retry straight away.
            owner.showIdDialog();
        }
    } catch (JSONException e) {
        // A malformed reply shows an error dialog quoting the parse message, with a button that
        // opens ContactDeveloperListener.
        com.afollestad.materialdialogs.MaterialDialog.Builder err = new com.afollestad.materialdialogs.MaterialDialog.Builder(owner.getActivity());
        err.title("오류 발생");
        err.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
        err.positiveText("문의하기");
        err.onPositive(new app.valderel.ContactDeveloperListener(owner.getActivity()));
        err.show();
    }
    // Runs after every branch above, including the parse-error dialog.
    owner.progressBar.setVisibility(android.view.View.GONE);
}
}
