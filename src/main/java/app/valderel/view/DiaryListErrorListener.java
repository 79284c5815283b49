package app.valderel.view;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import app.valderel.bean.Dream;
import app.valderel.listview.TagListAdapter;

/**
 * The diary list was not loaded: logs the error under the DiaryFragment's TAG, shows an empty list
 * (a refresh or the filter fills it later) instead of the progress bar, and says so.
 */
class DiaryListErrorListener implements Response.ErrorListener {

    final DiaryFragment fragment;

    DiaryListErrorListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d(fragment.TAG, volleyError.toString());
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.recyclerView.setAdapter(new TagListAdapter(new ArrayList<Dream>(), fragment.getActivity()));
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.rootView.getContext(), "일기장을 불러오지 못했습니다.\n네트워크 연결 상태를 확인해주세요.", Toast.LENGTH_LONG).show();
    }
}
