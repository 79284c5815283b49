/*
 * Parses the reply's "list" array into Dream objects, keeping only those whose isFav is true, and
 * reverses their order. It then installs a fresh linear layout and TagListAdapter and hides the
 * progress bar. A JSONException discards the partial list and hands off to
 * DiaryFavoritesLoadErrorListener, which shows an empty list and a toast.
 */
package app.valderel.view;

import android.support.v7.widget.LinearLayoutManager;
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

class DiaryFavoritesLoadListener implements Response.Listener<String> {
    final DiaryFragment fragment;

    DiaryFavoritesLoadListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Dream> diaryList = new ArrayList<Dream>();
        try {
            JSONObject jsonObj = new JSONObject(response);
            JSONArray jsonArray = (JSONArray) jsonObj.get("list");
            for (int i=0; i<jsonArray.length(); i++) {
                // getString also turns an object entry into its JSON text, so entries sent either
                // as objects or as JSON strings parse the same way.
                JSONObject dream= new JSONObject(jsonArray.getString(i));
                Log.d(fragment.TAG, dream.toString());
                Dream new_dream = Dream.fromJson(dream);
                if(new_dream.isFav()) {
                    diaryList.add(new_dream);
                }

            }
        } catch (JSONException e) {
            // The JSON error is wrapped in a ParseError so it takes the same path as a failed
            // request.
            new DiaryFavoritesLoadErrorListener(fragment).onErrorResponse(new ParseError(e));
            return;
        }
        // Server order 1,2,3 is shown as 3,2,1.
        Collections.reverse(diaryList);
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        // A new adapter replaces any earlier one, unlike the filter listeners, which refill the
        // adapter already set.
        fragment.recyclerView.setAdapter(new TagListAdapter(diaryList, fragment.getActivity()));
        fragment.progressBar.setVisibility(View.GONE);
        fragment.recyclerView.setEmptyView(fragment.rootView.findViewById(R.id.empty_view));
    }
}
