package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only logs Volley errors under the DiaryFragment's TAG. No view state changes.
 */
class ErrorListener implements Response.ErrorListener {

    final DiaryFragment fragment;

    ErrorListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d(fragment.TAG, volleyError.toString());
    }
}
