/*
 * Parses a server notice and shows it in a dialog when the notice is flagged for display and its
 * prefnum is at least the stored prefnum. PrefCounterDialogListener writes that stored value when
 * the dialog is closed, so together they decide whether the same notice appears again. Malformed
 * JSON or missing keys lead to an error dialog with a button to contact the developer.
 */
package app.valderel;

import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class NoticeResponseListener implements
        Response.Listener<String> {
    final MainActivity activity;

    NoticeResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject notice = new JSONObject(response);
            // getInt and getString throw JSONException when a key is missing or has the wrong
            // type, which sends control to the error dialog below.
            int prefvalue = notice.getInt("prefnum");
            int mode = notice.getInt("isOnlyOnce");
            Log.d(this.activity.logTag, "prefnum = " + prefvalue);
            if (notice.getInt("printEmergencyAlert") == 1) {
                Log.d(this.activity.logTag, "printEmergencyAlert 는 1입니다");
                // Example: stored prefnum 3 and notice prefnum 3 shows the dialog; after a
                // once-only dismissal the stored value becomes 4, so notice 3 is skipped on later
                // fetches. Title and content must both be non-empty.
                if (prefvalue >= this.activity.prefs.getInt(
                        "prefnum", 0) &&
                        ((notice.getString("title").length() != 0) &
                                (notice.getString("content").length() != 0))) {
                    MaterialDialog.Builder noticeDialog =
                            new MaterialDialog.Builder(this.activity);
                    noticeDialog.title(
                            notice.getString("title"));
                    noticeDialog.content(
                            notice.getString("content"));
                    noticeDialog.positiveText(
                            "확인");
                    // The dialog cannot be cancelled, so it closes only through the positive
                    // button, and that button is where the once-only mark is recorded.
                    noticeDialog.cancelable(
                            false);
                    noticeDialog.onPositive(
                            new PrefCounterDialogListener(
                                    this,
                                    mode,
                                    prefvalue));
                    noticeDialog.show();
                }
            }
        } catch (JSONException e) {
            // The parser's message is shown so the user can capture it and send it through the
            // contact button.
            MaterialDialog.Builder errorDialog =
                    new MaterialDialog.Builder(this.activity);
            errorDialog.title(
                    "오류 발생");
            errorDialog.content(
                    "이 메시지를 캡처해서 개발자에게 문의해주세요. : "
                            +
                            e.getLocalizedMessage());
            errorDialog.positiveText(
                    "문의하기");
            errorDialog.onPositive(
                    new ContactDeveloperListener(this.activity));
            errorDialog.show();
        }
    }
}
