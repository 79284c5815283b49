package app.valderel.listview;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only a fixed message is logged, and the spinner is not hidden here.
 */
class TecListErrorListener implements
        Response.ErrorListener {
    final TecListFragment fragment;

    TecListErrorListener(TecListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(this.fragment.tag,
                "onErrorResponse");
    }
}
