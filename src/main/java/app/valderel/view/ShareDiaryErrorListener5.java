package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShareDiaryErrorListener5 implements Response.ErrorListener {
    final ShareDiaryFragment fragment;

    ShareDiaryErrorListener5(ShareDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(fragment.tag, error.toString());
    }
}
