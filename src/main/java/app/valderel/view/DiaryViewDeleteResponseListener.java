/*
 * Logs the delete reply under the owner's tag. A result of exactly 1 leaves the viewer, shows a
 * Snackbar, records diaryDeleted, loads an ad unless removead is set, and hides the progress bar.
 * Any other result, or a reply that cannot be parsed, is passed to DeleteErrorListener, so all
 * failures share one path.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class DiaryViewDeleteResponseListener implements Response.Listener<String> {
    final DeleteDiaryListener holder;

    DiaryViewDeleteResponseListener(DeleteDiaryListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String response) {
        Log.d(holder.owner.tag, response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only 1 is success here, whereas the register reply accepts any nonzero value.
            if (jsonObject.getInt("result") == 1) {
                holder.owner.getActivity().getSupportFragmentManager().popBackStack();
                // The Snackbar is anchored on the owner's rootView, which was obtained before the
                // back stack pops.
                Snackbar.make(holder.owner.rootView, "일기장이 삭제되었습니다", Snackbar.LENGTH_LONG).show();
                SharedPreferences sharedPreferences = holder.owner.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("diaryDeleted", true);
                editor.apply();
                // A missing removead key counts as false, so the ad loads unless that flag was
                // stored as true.
                if(!sharedPreferences.getBoolean("removead", false)) {
                    holder.owner.loadAd();
                }
                holder.owner.progressBar.setVisibility(View.GONE);
            } else {
                // The error message carries the value received, e.g. "result 0".
                new DeleteErrorListener(holder).onErrorResponse(new VolleyError("result " + jsonObject.getInt("result")));
            }
        } catch (JSONException e) {
            new DeleteErrorListener(holder).onErrorResponse(new ParseError(e));
        }
    }
}
