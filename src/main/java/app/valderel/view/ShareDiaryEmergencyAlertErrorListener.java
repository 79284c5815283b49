/*
 * Logs a failed emergency-notice request and leaves the notice card as it is.
 */
package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors are only logged; the user sees no message.
 */
class ShareDiaryEmergencyAlertErrorListener implements Response.ErrorListener {
    final ShareDiaryFragment fragment;
    ShareDiaryEmergencyAlertErrorListener(ShareDiaryFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logged under the fragment's tag, together with the other board listeners.
        Log.d(fragment.tag, error.toString());
    }
}
