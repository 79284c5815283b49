/*
 * Handles a failed add-to-favorites request by hiding the fragment's progress bar and showing a
 * long snackbar on its root view; the error's details are not shown to the user.
 */
package app.valderel.view;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddToFavoritesErrorListener implements Response.ErrorListener {
    final DiaryViewFragment fragment;
    AddToFavoritesErrorListener(DiaryViewFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        Snackbar.make(fragment.rootView, "오류로 인해 즐겨찾기를 추가하지 못했습니다", Snackbar.LENGTH_LONG).show();
    }
}
