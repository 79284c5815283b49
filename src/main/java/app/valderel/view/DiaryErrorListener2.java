package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DiaryErrorListener2 implements Response.ErrorListener {
    final DiaryFragment fragment;

    DiaryErrorListener2(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only logs; the progress bar and list are left as they are.
     */
    public void onErrorResponse(VolleyError error) {
        Log.d(fragment.TAG, error.toString());
    }
}
