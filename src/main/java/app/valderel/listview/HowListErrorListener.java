package app.valderel.listview;

import android.util.Log;

import com.android.volley.VolleyError;

/**
 * Only logs the failure. The progress bar stays visible and no adapter is set.
 */
class HowListErrorListener implements com.android.volley.Response.ErrorListener {
    final HowListFragment fragment;

    HowListErrorListener( HowListFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse( VolleyError error ) {
        // 오류 발생시
        Log.d( fragment.tag, "onErrorResponse" );
    }
}
