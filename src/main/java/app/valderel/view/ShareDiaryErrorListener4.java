package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors are only logged; the user sees no message.
 */
class ShareDiaryErrorListener4 implements Response.ErrorListener {
    final ShareDiaryFragment fragment;
    ShareDiaryErrorListener4(ShareDiaryFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(fragment.tag, error.toString());
    }
}
