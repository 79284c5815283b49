package app.valderel.view;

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
 * Puts every diary back in the list, newest first, after a refresh or the end of the favourites
 * filter, and sets the drawer header's name and count as DiaryListListener does; the filter can be
 * used again.
 */
class DiaryListResponseListener implements Response.Listener<String> {
    final DiaryFragment fragment;

    DiaryListResponseListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Dream> all = new ArrayList<>();
        try {
            JSONArray list = (JSONArray) new JSONObject(response).get("list");
            for (int i = 0; i < list.length(); i++) {
                all.add(Dream.fromJson(new JSONObject(list.getString(i))));
            }
        } catch (JSONException ignored) {
        }
        Collections.reverse(all);
        fragment.diaryList = new ArrayList<>(all);
        if (all.size() > 0) {
            fragment.setHeaderName(fragment.prefs.getString("name", ""));
            fragment.setHeaderSubtitle("누적 꿈 일기 " + all.size() + "개");
        } else {
            fragment.setHeaderSubtitle("일기장 정보 없음");
        }
        ((TagListAdapter) fragment.recyclerView.getAdapter()).setItems(all);
        fragment.recyclerView.getAdapter().notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.GONE);
        fragment.recyclerView.setEmptyView(fragment.rootView.findViewById(R.id.emptyElement));
        fragment.filterMenuItem.setEnabled(true);
        fragment.showingFavorites = false;
    }
}
