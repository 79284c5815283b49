package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed Volley request under the owning fragment's TAG. The user sees nothing.
 */
class ErrorLogListener implements Response.ErrorListener {
    final DiaryFragment fragment;

    ErrorLogListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(this.fragment.TAG, error.toString());
    }
}
