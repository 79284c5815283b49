/*
 * Parses the JSON reply, reading prefnum and isOnlyOnce and logging prefnum. It shows the notice
 * card only when printEmergencyAlert is 1 and both title and content are non-empty. Any
 * JSONException, whether from bad JSON or a missing key, shows a dialog with the exception text
 * and a button to contact the developer.
 */
package app.valderel.view;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DiaryEmergencyAlertListener implements Response.Listener<String> {
    final DiaryFragment fragment;

    DiaryEmergencyAlertListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws on a missing key, so a reply without prefnum or isOnlyOnce ends in the
            // error dialog even when no notice is meant.
            int prefNum = jsonObject.getInt("prefnum");
            int isOnlyOnce = jsonObject.getInt("isOnlyOnce");

            Log.d(fragment.TAG, "prefnum = " + prefNum);

            // Only the value 1 turns the notice on; 0 or 2 leave the card as it is.
            boolean printEmergencyAlert = jsonObject.getInt("printEmergencyAlert") == 1;

            // title and content are only read when the alert flag is set
            if (printEmergencyAlert && (jsonObject.getString("title").length() != 0 & jsonObject.getString("content").length() != 0)){
                // The card's heading is fixed text. The server's title only has to be non-empty.
                fragment.emergency_cardView.setVisibility(View.VISIBLE);
                fragment.emergency_title.setText("긴급공지");
                fragment.emergency_content.setText(jsonObject.getString("content"));
            }

        } catch (JSONException e) {
            // The dialog shows the exception's localized message so the user can pass it on.
            MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(fragment.getActivity());
            materialDialog.title("오류 발생");
            materialDialog.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
            materialDialog.positiveText("문의하기");
            materialDialog.onPositive(new app.valderel.ContactDeveloperListener(fragment.getActivity()));
            materialDialog.show();
        }
    }
}
