package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to posting a technique. The dialog is only shown on result 1; any other
 * result or a malformed reply goes to WriteHowtoErrorListener, as a failed request does.
 */
class HowtoPostListener implements Response.Listener<String> {
    final WriteHowtoFragment fragment;
    final MenuItem item;
    HowtoPostListener(WriteHowtoFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onResponse(String response) {
        Log.d(fragment.tag, response);
        try {
            JSONObject job = new JSONObject(response);
            // Any other result, or malformed JSON, fails the post as a network error does.
            int result = job.getInt("result");

            if (result == 1) {
                // Ads are requested only while "removead" is false in the shared "Valderel"
                // preferences.
                SharedPreferences prefs = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
                if (!prefs.getBoolean("removead", false)) {
                    fragment.loadAd();
                }
                fragment.progressBar.setVisibility(View.GONE);
                com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.getActivity());
                dialog.title("게시 완료");
                dialog.content("정상적으로 행동테크닉을 등록했습니다.\n심사가 끝나면 행동테크닉 공유소에 표시됩니다.");
                dialog.positiveText("확인");
                // The callback receives this listener, which holds the fragment and item.
                dialog.onPositive(new BackStackDialogCallback(this));
                dialog.cancelable(false);
                dialog.show();
                if (!prefs.getBoolean("removead", false)) {
                    fragment.loadAd();
                }
            } else {
                new WriteHowtoErrorListener(fragment, item).onErrorResponse(new VolleyError(response));
            }
        } catch (JSONException e) {
            new WriteHowtoErrorListener(fragment, item).onErrorResponse(new ParseError(e));
        }
    }
}
