package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply after a technique is posted; only a "result" of 1 counts as success.
 */
class WriteTechnicResponseListener implements Response.Listener<String> {
    final WriteTechnicFragment fragment;
    final MenuItem item;

    WriteTechnicResponseListener(WriteTechnicFragment f, MenuItem i) {
        fragment = f;
        item = i;
    }

    @Override
    public void onResponse(String response) {
        Log.d(fragment.TAG, response);
        try {
            JSONObject mainObject = new JSONObject(response);
            // Any other result, a non-JSON body or a missing int "result" leaves the progress bar
            // visible and shows nothing.
            if (mainObject.getInt("result") == 1) {
                SharedPreferences settings = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
                // Ads are set up only when "removead" is false or has never been stored.
                if (!settings.getBoolean("removead", false)) {
                    fragment.setupAd();
                }
                // The progress bar is hidden only on the success path.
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
            }
        } catch (JSONException ignored) {
        }
    }
}
