package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The favourites list was not loaded: handled as the failed diary list is (DiaryListErrorListener).
 */
class DiaryFavoritesLoadErrorListener implements Response.ErrorListener {
    final DiaryFragment fragment;

    DiaryFavoritesLoadErrorListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new DiaryListErrorListener(fragment).onErrorResponse(error);
    }
}
