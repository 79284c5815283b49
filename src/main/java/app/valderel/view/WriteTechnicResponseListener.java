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

/**
 * Handles the server reply after a technique is posted; only a "result" of 1 counts as success.
 * Any other result or a malformed reply goes to WriteErrorListener, as a failed request does.
 */
class WriteTechnicResponseListener implements Response.Listener<String> {
    final WriteTechnicFragment fragment;
    final MenuItem item;

    WriteTechnicResponseListener(WriteTechnicFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onResponse(String response) {
        Log.d(fragment.TAG, response);
        try {
            JSONObject mainObject = new JSONObject(response);
            // Any other result, a non-JSON body or a missing int "result" fails the post as a
            // network error does.
            if (mainObject.getInt("result") == 1) {
                SharedPreferences settings = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
                // Ads are set up only when "removead" is false or has never been stored.
                if (!settings.getBoolean("removead", false)) {
                    fragment.setupAd();
                }
                // The progress bar is hidden here on success, by WriteErrorListener otherwise.
                fragment.progressBar.setVisibility(View.GONE);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
                builder.title("게시 완료");
                builder.content("정상적으로 테크닉을 등록했습니다.\n심사가 끝나면 유도테크닉 공유소에 표시됩니다.");
                builder.positiveText("확인");
                builder.onPositive(new DialogOkCallback(this));
                builder.cancelable(false);
                builder.show();

                if (!settings.getBoolean("removead", false)) {
                    fragment.setupAd();
                }
            } else {
                new WriteErrorListener(fragment, item).onErrorResponse(new VolleyError(response));
            }
        } catch (JSONException e) {
            new WriteErrorListener(fragment, item).onErrorResponse(new ParseError(e));
        }
    }
}
