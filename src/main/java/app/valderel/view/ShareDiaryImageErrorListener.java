/*
 * Shows the failure of the drawing lookup: the spinner stops and a long snackbar explains it.
 */
package app.valderel.view;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The drawing request failed: hides the progress bar and says so.
 */
class ShareDiaryImageErrorListener implements Response.ErrorListener {
    final ShareDiaryViewFragment fragment;

    ShareDiaryImageErrorListener(ShareDiaryViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // INVISIBLE keeps the bar's space in the layout, which matches how the other view-fragment
        // listeners hide it.
        fragment.progressBar.setVisibility(View.INVISIBLE);
        Snackbar.make(fragment.rootView, "그림을 불러오지 못했습니다", Snackbar.LENGTH_LONG).show();
    }
}
