/*
 * Parses a server notice reply as JSON. When the notice flag is 1 and both title and content are
 * non-empty, it shows the emergency card with a fixed heading and the server's content. Any
 * JSONException, including a missing key, shows a dialog with the exception message and a button
 * that opens ContactDeveloperListener.
 */
package app.valderel.view;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.valderel.ContactDeveloperListener;

class ShareDiaryEmergencyAlertListener implements Response.Listener<String> {
    final ShareDiaryFragment fragment;
    ShareDiaryEmergencyAlertListener(ShareDiaryFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            int prefnum = jsonObject.getInt("prefnum");
            // The result is not kept, but the reply must still hold an int "isOnlyOnce", because
            // getInt throws when the key is missing.
            jsonObject.getInt("isOnlyOnce");
            Log.d(fragment.tag, "prefnum = " + prefnum);
            // The flag is checked first, so neither string is read unless it is 1; the single &
            // then evaluates both length checks, so a missing content key throws even when the
            // title is empty.
            if(jsonObject.getInt("printEmergencyAlert") == 1 && (jsonObject.getString("title").length() != 0 & jsonObject.getString("content").length() != 0)) {
                fragment.emergency_cardView.setVisibility(View.VISIBLE);
                // The heading is a fixed string; the server's title only decides whether the card
                // shows at all.
                fragment.emergency_title.setText("긴급공지");
                fragment.emergency_content.setText(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            MaterialDialog.Builder alert = new MaterialDialog.Builder(fragment.getActivity());
            alert.title("오류 발생");
            alert.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
            alert.positiveText("문의하기");
            alert.onPositive(new ContactDeveloperListener(fragment.getActivity()));
            alert.show();
        }
    }
}
