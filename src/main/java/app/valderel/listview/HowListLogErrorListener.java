/*
 * Volley error callback that only writes the error to the log; unlike HowListErrorListener it
 * leaves the progress bar and the screen unchanged.
 */
package app.valderel.listview;

import android.util.Log;

import com.android.volley.VolleyError;

class HowListLogErrorListener implements com.android.volley.Response.ErrorListener {
    final HowListFragment fragment;

    HowListLogErrorListener( HowListFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse( VolleyError error ) {
        Log.d( fragment.logTag, error.toString() );
    }
}
