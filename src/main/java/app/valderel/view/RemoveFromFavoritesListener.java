/*
 * Handles the server's reply to removing the shown diary from favourites. On result 1 it shows a
 * snackbar, marks the entry at the fragment's position in the shared static list as not a
 * favourite, and swaps which favourite menu item is visible. Every outcome, including any other
 * result or JSON that cannot be parsed, hides the progress bar that the fragment showed before
 * sending.
 */
package app.valderel.view;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RemoveFromFavoritesListener implements Response.Listener<String> {

    final DiaryViewFragment fragment;

    RemoveFromFavoritesListener(DiaryViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject job = new JSONObject(response);
            int result = job.getInt("result");

            if (result == 1) {
                fragment.progressBar.setVisibility(View.INVISIBLE);
                Snackbar. make(fragment.rootView, "일기장이 즐겨찾기에서 삭제되었습니다", Snackbar.LENGTH_LONG).show();
                DiaryViewFragment.diaries.get(fragment.position).setFav(false);
                fragment.isFavorite = false;
                fragment.addFavoriteItem.setVisible(true);
                fragment.removeFavoriteItem.setVisible(false);

            } else {
                fragment.progressBar.setVisibility(View.INVISIBLE);
            }

        } catch (JSONException e) {
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
