/*
 * Handles the server reply for the favorites filter on the diary list. It parses the "list" array
 * into Dream objects, keeps only those marked as favorites, and puts them into the fragment's
 * TagListAdapter in reverse of the server order. It then updates the DiaryFragment state: progress
 * bar, empty view, filter menu item and showingFavorites. A JSON failure is sent to
 * DiaryFavoritesFilterErrorListener, so both paths end with the filter menu enabled.
 */
package app.valderel.view;

import android.util.Log;
import android.view.View;

import com.android.volley.ParseError;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.valderel.R;
import app.valderel.listview.TagListAdapter;
import app.valderel.bean.Dream;

class DiaryFavoritesFilterListener implements Response.Listener<String> {
    final DiaryFragment fragment;

    DiaryFavoritesFilterListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String response) {
        Log.d(fragment.TAG, response);
        ArrayList<Dream> fav = new ArrayList<>();
        try {
            JSONArray list = (JSONArray) (new JSONObject(response).get("list"));
            for (int i = 0; i < list.length(); i++) {
                // Each array element is read as JSON text and parsed again into its own object.
                JSONObject temp = new JSONObject(list.getString(i));

                Log.d(fragment.TAG, temp.toString());
                Dream d = Dream.fromJson(temp);
                if (d.isFav()) {
                    fav.add(d);
                }
            }
        } catch (JSONException e) {

            // Returning here leaves the adapter items and showingFavorites as they were.
            new DiaryFavoritesFilterErrorListener(fragment).onErrorResponse(new ParseError(e));
            return;
        }
        // Server order A, B, C is shown as C, B, A.
        Collections.reverse(fav);
        ((TagListAdapter) fragment.recyclerView.getAdapter()).setItems(fav);
        fragment.recyclerView.getAdapter().notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.GONE);
        // With no favorites, the empty element is shown instead of a blank list.
        fragment.recyclerView.setEmptyView(fragment.rootView.findViewById(R.id.emptyElement));
        fragment.filterMenuItem.setEnabled(true);
        // A parse error is handled as a failed request instead, so the filter menu is usable again.
        fragment.showingFavorites = true;
    }
}
