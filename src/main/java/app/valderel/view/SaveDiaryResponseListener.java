/*
 * Handles the server reply to a diary save from WriteDiaryFragment. A nonzero "result" counts as
 * success: unless the "removead" preference is set it loads an ad, then it hides the progress bar,
 * shows a confirmation dialog and clears the backup draft keys. A zero result or unparsable JSON
 * goes to a new SaveErrorListener as a VolleyError, so both failure paths share the network-error
 * handling.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class SaveDiaryResponseListener implements Response.Listener<String> {
    final MenuItem item;
    final WriteDiaryFragment fragment;

    SaveDiaryResponseListener(WriteDiaryFragment fragment, MenuItem item) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d(fragment.tag, response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getInt("result") != 0) {
                SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
                if(!sharedPreferences.getBoolean("removead", false)) {
                    fragment.loadAd();
                }
                fragment.progressBar.setVisibility(View.GONE);
                MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(fragment.getActivity());
                materialDialog.title("저장 완료");
                materialDialog.content("일기장이 서버에 안전하게 저장되었습니다.");
                materialDialog.positiveText("확인");
                materialDialog.onPositive(new SaveDialogOkListener(this));
                // Not cancelable, so the only way out is the OK button, which re-enables the menu
                // item and pops the back stack.
                materialDialog.cancelable(false);
                materialDialog.show();
                // The saved backup of title, content and photoId is dropped only after a confirmed
                // save; on failure it stays.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("bak_title");
                editor.remove("bak_content");
                editor.remove("photoId");
                editor.apply();
            } else {
                new SaveErrorListener(fragment, item).onErrorResponse(new VolleyError("result " + jsonObject.getInt("result")));
            }

        } catch (JSONException e) {
            new SaveErrorListener(fragment, item).onErrorResponse(new ParseError(e));
        }

    }
}
