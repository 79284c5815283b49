/*
 * A failed notice request is only written to the debug log under the fragment's TAG. Nothing on
 * screen changes.
 */
package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DiaryEmergencyAlertErrorListener implements Response.ErrorListener{
    final DiaryFragment fragment;

    DiaryEmergencyAlertErrorListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(fragment.TAG, error.toString());
    }
}
