/*
 * Parses the add-to-favorites reply as JSON and, on success, updates the shared diary list, the
 * fragment's favorite flag and its two menu items. A reply whose result is not 1 and a reply that
 * isn't valid JSON are both passed to AddToFavoritesErrorListener, so every failure ends the same
 * way.
 */
package app.valderel.view;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class AddToFavoritesListener implements Response.Listener<String> {
    final DiaryViewFragment fragment;
    AddToFavoritesListener(DiaryViewFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only result == 1 counts as success. Any other value is shown as the request's failure
            // and leaves the menu unchanged.
            if (jsonObject.getInt("result") == 1) {
                fragment.progressBar.setVisibility(View.INVISIBLE);
                Snackbar.make(fragment.rootView, "일기장이 즐겨찾기에 추가되었습니다", Snackbar.LENGTH_LONG).show();
                // Marks the cached entry at the fragment's position, so other screens built from
                // the static list see the new favorite state.
                DiaryViewFragment.diaries.get(fragment.position).setFav(true);
                fragment.isFavorite = true;
                fragment.addFavoriteItem.setVisible(false);
                fragment.removeFavoriteItem.setVisible(true);
            } else {
                new AddToFavoritesErrorListener(fragment).onErrorResponse(new VolleyError("result " + jsonObject.getInt("result")));
            }
        } catch (JSONException e) {
            new AddToFavoritesErrorListener(fragment).onErrorResponse(new ParseError(e));
        }
    }
}
