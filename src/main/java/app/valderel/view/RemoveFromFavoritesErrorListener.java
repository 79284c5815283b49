/*
 * Volley error listener for the favourite-removal request: it hides the fragment's progress bar
 * and shows a long snackbar on the fragment's root view, without inspecting the error.
 */
package app.valderel.view;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 *     The Listener to notify only when removing a favourite fails.
 */
class RemoveFromFavoritesErrorListener implements Response.ErrorListener {

    final DiaryViewFragment fragment;

    RemoveFromFavoritesErrorListener(DiaryViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // INVISIBLE rather than GONE keeps the bar's layout space.
        fragment.progressBar.setVisibility(View.INVISIBLE);

        Snackbar.make(fragment.rootView, "오류로 인해 즐겨찾기를 삭제하지 못했습니다",
                Snackbar.LENGTH_LONG).show();

    }
}
