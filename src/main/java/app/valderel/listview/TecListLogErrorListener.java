/*
 * Volley failure handler for a TecListFragment request that only logs the error under the
 * fragment's logTag and leaves the screen unchanged.
 */
package app.valderel.listview;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TecListLogErrorListener implements Response.ErrorListener {
    final TecListFragment fragment;

    TecListLogErrorListener(TecListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(this.fragment.logTag,
                error.toString());
    }
}
