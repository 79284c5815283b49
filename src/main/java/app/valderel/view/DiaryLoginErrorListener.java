package app.valderel.view;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed log-in request is logged and its progress bar hidden.
 */
class DiaryLoginErrorListener implements Response.ErrorListener {
    final DiaryFragment fragment;

    DiaryLoginErrorListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(fragment.TAG, error.toString());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
