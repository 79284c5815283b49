package app.valderel.listview;

import android.util.Log;

import com.android.volley.VolleyError;

/**
 * Only logs the failure. The progress bar and the adapter are left as they were.
 */
class DicListErrorListener implements com.android.volley.Response.ErrorListener {
    final DicListFragment fragment;

    DicListErrorListener( DicListFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse( VolleyError error ) {
        // 오류 발생시
        Log.d( fragment.tag, "onErrorResponse" );
    }
}
