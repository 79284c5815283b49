/*
 * Handles the server reply to a diary edit. On success it shows a confirmation dialog whose button
 * runs UpdateDoneCallback, and that callback reads this listener's diary and item fields. Every
 * other outcome is passed to EditDiaryErrorListener with the same diary and menu item.
 */
package app.valderel.view;

import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class EditDiaryResponseListener implements Response.Listener<String> {
    final EditDiary diary;
    final MenuItem item;

    EditDiaryResponseListener(EditDiary diary, MenuItem item) {
        this.diary = diary;
        this.item = item;
    }

    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only result 1 is a success. Any other result or unparsable JSON is shown as the
            // request's failure (EditDiaryErrorListener).
            if (jsonObject.getInt("result") == 1) {
                // The progress bar is hidden here only on success; the failure paths leave it to
                // EditDiaryErrorListener.
                diary.progressBar.setVisibility(View.GONE);
                MaterialDialog.Builder success = new MaterialDialog.Builder(diary.getActivity());
                success.title("수정 완료");
                success.content("일기장이 서버에 안전하게 저장되었습니다.");
                success.positiveText("확인");
                success.onPositive(new UpdateDoneCallback(this));
                // Because the dialog cannot be dismissed by other means, the user closes it with
                // the button, and UpdateDoneCallback always runs.
                success.cancelable(false);
                success.show();
            } else {
                // The error message carries the code, for example "result 0".
                new EditDiaryErrorListener(diary, item).onErrorResponse(new VolleyError("result " + jsonObject.getInt("result")));
            }
        } catch (JSONException e) {

            // This also covers a reply that lacks the "result" key, because getInt throws
            // JSONException for it.
            new EditDiaryErrorListener(diary, item).onErrorResponse(new ParseError(e));
        }
    }
}
