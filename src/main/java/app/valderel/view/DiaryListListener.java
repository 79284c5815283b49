/*
 * Builds the diary list from the reply's "list" array and reverses it. It stores the list in
 * fragment.diaryList and updates the drawer header. It then installs a new adapter and layout and
 * hides the progress bar.
 */
package app.valderel.view;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import app.valderel.R;
import app.valderel.bean.Dream;
import app.valderel.listview.TagListAdapter;

/**
 * Fills the list with every diary of the account, newest first. fragment.diaryList keeps them for
 * the search, which refills the adapter's own copy.
 */
class DiaryListListener implements Response.Listener<String> {
    final DiaryFragment fragment;

    DiaryListListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Dream> diaryList = new ArrayList<>();
        try {
            // A JSONException is swallowed. Entries parsed before it are still shown, and an
            // unparseable reply ends as an empty list.
            JSONArray jsonArray = (JSONArray) new JSONObject(response).get("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                diaryList.add(Dream.fromJson(new JSONObject(jsonArray.getString(i))));
            }
        } catch (JSONException e) {
        }
        Collections.reverse(diaryList);
        fragment.diaryList = diaryList;
        // With 5 diaries the subtitle reads "누적 꿈 일기 5개". With none, only the subtitle changes and
        // the header name is left as it was.
        if (diaryList.size() > 0) {
            fragment.setHeaderName(fragment.prefs.getString("name", ""));
            fragment.setHeaderSubtitle("누적 꿈 일기 " + diaryList.size() + "개");
        } else {
            fragment.setHeaderSubtitle("일기장 정보 없음");
        }
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        // The adapter gets its own list object, separate from fragment.diaryList, so refilling one
        // does not change the other.
        fragment.recyclerView.setAdapter(new TagListAdapter(new ArrayList<>(diaryList), fragment.getActivity()));
        fragment.progressBar.setVisibility(View.GONE);
        // The empty_view layout is shown while the adapter holds no items.
        fragment.recyclerView.setEmptyView(fragment.rootView.findViewById(R.id.empty_view));
    }
}
