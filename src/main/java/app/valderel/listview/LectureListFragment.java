package app.valderel.listview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.valderel.AppRequestQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.valderel.ContactDeveloperListener;
import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.bean.Author;

/**
 * 자각몽 강좌: the lectures from the server, read as the dictionary list reads its entries
 * ("title" into the code, "content" into the name), one LectureListAdapter row each.
 */
public class LectureListFragment extends Fragment {
    final String tag = LectureListFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dic_list, container, false);
        final ProgressBar progressBar = view.findViewById(R.id.loading);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        AppRequestQueue.get(getContext()).add(new StringRequest(Request.Method.GET,
                getString(R.string.server_url) + "getLectures.jsp",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<Author> lectures = new ArrayList<>();
                        try {
                            JSONArray root = new JSONArray(response);
                            for (int i = 0; i < root.length(); i++) {
                                JSONObject obj = root.getJSONObject(i);
                                Author lecture = new Author();
                                lecture.setCode(obj.getString("title"));
                                lecture.setName(obj.getString("content"));
                                lectures.add(lecture);
                            }
                        } catch (JSONException e) {
                            Log.d(tag, response, e);
                        }
                        recyclerView.setAdapter(new LectureListAdapter(lectures, getActivity()));
                        progressBar.setVisibility(View.GONE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(tag, "onErrorResponse");
                        progressBar.setVisibility(View.GONE);
                        new MaterialDialog.Builder(getActivity()).title("오류 발생")
                                .content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + error.toString()).positiveText("문의하기")
                                .onPositive(new ContactDeveloperListener(getActivity())).show();
                    }
                }));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("자각몽 강좌");
    }
}
