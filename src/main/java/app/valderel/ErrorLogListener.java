/*
 * Volley error callback that writes the text of each failed request's error to the debug log under
 * the activity's log tag, and shows the user nothing.
 */
package app.valderel;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorLogListener implements
        Response.ErrorListener {
    final MainActivity activity;

    ErrorLogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(this.activity.logTag, error.toString());
    }
}
