/*
 * Parses the server's JSON reply into Dream objects and keeps only those flagged as favourite. It
 * hands them, in reverse of the server's order, to the fragment's TagListAdapter. It then hides
 * the progress bar, attaches the empty-list view, re-enables the filter menu item and clears the
 * fragment's showAll flag.
 */
package app.valderel.view;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.valderel.R;
import app.valderel.listview.TagListAdapter;
import app.valderel.bean.Dream;

/**
 *     Fills the list with the favourite diaries from the response, newest first.
 */
class ShareDiaryResponseListener implements Response.Listener<String> {

    final ShareDiaryFragment fragment;

    ShareDiaryResponseListener(ShareDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d(fragment.tag, response);

        List<Dream> diaries = new ArrayList<>();

        try {
            JSONObject object = new JSONObject(response);
            // Expects an object holding a list array, e.g. {"list":[...]}; each element is then
            // parsed again as its own JSON object.
            JSONArray jsonArray = ((JSONArray) object.get("list"));

            for(int i=0 ; i < jsonArray.length() ; i++) {
                JSONObject jObject = new JSONObject(jsonArray.getString(i));
                Log.d(fragment.tag, jObject.toString());

                Dream oldDream = Dream.fromJson(jObject);

                if(oldDream.isFav()) {
                    diaries.add(oldDream);
                }
            }

        } catch (JSONException ignore) {}

        // A JSON error stops parsing at that element, so favourites read before it are still
        // shown; a reply that fails to parse at all gives an empty list. With server order A, B, C
        // the list shows C, B, A.
        Collections.reverse(diaries);

        ((TagListAdapter) fragment.recyclerView.getAdapter())
                .setItems(diaries);

        fragment.recyclerView.getAdapter().notifyDataSetChanged();

        fragment.progressBar.setVisibility(View.GONE);

        fragment.recyclerView.setEmptyView(fragment.rootView.findViewById(R.id.recyclerViewEmptyText));

        fragment.filterMenuItem.setEnabled(true);
        // Set to false because the list now holds only favourites.
        fragment.showAll = false;
    }
}
