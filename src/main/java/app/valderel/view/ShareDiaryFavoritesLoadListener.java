/*
 * Builds the favorites list from a server reply. Each element of the "list" array is turned into a
 * Dream and kept only when it is marked favorite. The kept items are reversed and shown through a
 * TagListAdapter, and the progress bar is hidden. If a JSONException occurs, parsing stops, but
 * the items gathered so far are still shown.
 */
package app.valderel.view;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.valderel.R;
import app.valderel.listview.TagListAdapter;
import app.valderel.bean.Dream;

class ShareDiaryFavoritesLoadListener implements Response.Listener<String> {
    final ShareDiaryFragment fragment;
    ShareDiaryFavoritesLoadListener(ShareDiaryFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonObject = null;
        ArrayList<Dream> dreamList = new ArrayList<>();
        try {
            jsonObject = new JSONObject(response);
            JSONArray array = (JSONArray) jsonObject.get("list");
            for (int i=0;i<array.length();i++){
                // Each element is read as a string and parsed again, so an element may be either
                // an object or a string holding JSON.
                JSONObject target = new JSONObject(array.getString(i));

                Log.d(fragment.tag,target.toString());
                Dream dream = Dream.fromJson(target);
                if(dream.isFav())
                {
                    dreamList.add(dream);
                }

            }
        } catch (JSONException e) {

        }
        // Puts the last array entry first: favorites A, B, C in the reply are shown as C, B, A.
        Collections.reverse(dreamList);
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.recyclerView.setAdapter(new TagListAdapter(dreamList, fragment.getActivity()));
        fragment.progressBar.setVisibility(View.GONE);
        // With no favorites, the adapter is empty and the layout's empty_view is shown in its
        // place.
        fragment.recyclerView.setEmptyView(fragment.rootView.findViewById(R.id.empty_view));

    }
}
