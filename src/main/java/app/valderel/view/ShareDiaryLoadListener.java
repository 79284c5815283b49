/*
 * Builds the shared diary list from a server reply for ShareDiaryFragment. Each entry of the
 * "list" array is itself parsed as a JSON string into a Dream. The list is then reversed, copied
 * into the fragment's diaries and shown through a TagListAdapter with a LinearLayoutManager. The
 * entry count sets loadCount, pageIndex and the header subtitle, and the empty view is attached
 * last.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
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

class ShareDiaryLoadListener implements Response.Listener<String> {
    final ShareDiaryFragment fragment;

    ShareDiaryLoadListener(ShareDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Dream> diaryList = new ArrayList<Dream>();


        // A parse error ends the loop silently, so entries read before it are kept and an invalid
        // reply yields an empty list that still renders.
        try {
            JSONObject jsonObj = new JSONObject(response);
            JSONArray jsonArray = (JSONArray) jsonObj.get("list");
            for (int i=0; i<jsonArray.length(); i++) {
                JSONObject dream= new JSONObject(jsonArray.getString(i));
                diaryList.add(Dream.fromJson(dream));
            }
        } catch (JSONException e) {
        }
        // Reversal flips the server order, so entries A, B, C are shown as C, B, A.
        Collections.reverse(diaryList);

        fragment.diaries = new ArrayList<>();
        fragment.diaries.addAll(diaryList);
        fragment.loadCount = diaryList.size();
        if(diaryList.size() > 0) {
            try {
                SharedPreferences preferences = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
                fragment.setHeaderTitle("모두의 일기장");
                fragment.setHeaderSubtitle("누적 꿈 일기 " + diaryList.size() + "개");
                fragment.pageIndex=diaryList.size();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            fragment.setHeaderSubtitle("일기장 정보 없음");
        }

        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.recyclerView.setAdapter(new TagListAdapter(diaryList, fragment.getActivity()));
        fragment.progressBar.setVisibility(View.GONE);
        fragment.recyclerView.setEmptyView(fragment.rootView.findViewById(R.id.empty_view));
    }
} ;
