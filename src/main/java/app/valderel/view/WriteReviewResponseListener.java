/*
 * Handles the server's reply once a review has been posted, always logging the raw body under the
 * fragment's tag first. Only a parsed "result" of exactly 1 acts: the ad, the spinner, the dialog
 * and the return to the previous screen. Any other value, or an unparsable body, leaves the screen
 * as it was, with the progress bar still showing.
 */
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
 * The server's reply to a posted review; a "result" of 1 is success: the "게시 완료" dialog and
 * back to the board.
 */
class WriteReviewResponseListener implements Response.Listener<String> {
    final WriteReviewFragment fragment;
    final MenuItem item;

    WriteReviewResponseListener(WriteReviewFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onResponse(String response) {
        Log.d(fragment.tag, response);
        try {
            // {"result":1} succeeds; {"result":0} does nothing; a body without a numeric "result"
            // throws JSONException, which is printed below.
            if (new JSONObject(response).getInt("result") == 1) {
                SharedPreferences settings = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
                // The ad loads unless the "removead" flag has been stored as true; when the flag
                // is absent it counts as false.
                if (!settings.getBoolean("removead", false)) {
                    fragment.loadAd();
                }
                fragment.progressBar.setVisibility(View.GONE);

                // The dialog is built on the activity, not the fragment, so it stays on screen
                // while the fragment is popped just after.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
                builder.title("게시 완료");
                builder.content("후기를 게시했습니다.");
                builder.positiveText("확인");
                builder.show();
                // Returns to the screen below this one in the back stack once the dialog is
                // showing.
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
