/*
 * Parses the server's review list from a JSON response whose "result" key holds an array. It
 * reverses the entries, appends them to the Review fragment's reviews, binds a fresh adapter to
 * the recycler view and hides the progress bar.
 */
package app.valderel.view;

import android.support.v7.widget.LinearLayoutManager;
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
import app.valderel.listview.ItemListAdapter;
import app.valderel.bean.DreamPreview;

class ReviewLoadListener implements Response.Listener<String> {

    final Review review;

    ReviewLoadListener(
            final Review review) {
        this.review = review;
    }

    @Override
    public void onResponse(String response) {
        List<DreamPreview> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = (JSONArray) jsonObject.get("result");
            for (int i = 0; i < array.length(); i++) {
                // Each array element is read as a string and parsed again, so an element may be a
                // JSON object or a string holding one.
                list.add(DreamPreview.fromJson(new JSONObject(array.getString(i))));
            }
            Log.d(review.tag, "list.toString = " + list.toString());

        } catch (JSONException e) {
            Log.d(review.tag, "OBJERROR");
            e.printStackTrace();
        }
        // If parsing fails partway, the entries read so far are still reversed and shown. For
        // example, a result of [a, b, c] is displayed as c, b, a. The adapter receives only this
        // response's list, not the accumulated reviews.
        Collections.reverse(list);
        review.reviews.addAll(list);

        review.recyclerView.setLayoutManager(new LinearLayoutManager(review.getActivity()));
        review.recyclerView.setAdapter(new ItemListAdapter(list, review.getActivity()));
        review.progressBar.setVisibility(View.GONE);
        review.recyclerView.setEmptyView(review.rootView.findViewById(R.id.empty_view2));
    }
}
