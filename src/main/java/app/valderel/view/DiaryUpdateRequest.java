/*
 * Volley string request whose form body re-sends the diary at the fragment's current position with
 * its favourite flag forced to false. Volley calls getParams when it builds the body, so every
 * value is read at that moment, not when the request is created. The password comes from the
 * "Valderel" shared preferences.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 *     This is a String request to update the selected diary with its favourite flag cleared.
 */
class DiaryUpdateRequest extends StringRequest {

    final DiaryViewFragment fragment;

    DiaryUpdateRequest(DiaryViewFragment fragment, int method, String url, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();

        // put password from SharedPreferences
        SharedPreferences prefs = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        // A missing password key yields an empty string rather than null.
        String pwd = prefs.getString("password", "");

        // The id, title, content and date below all come from the diary at this index in the
        // static list, so the index must be valid when Volley builds the body.
        int position = fragment.position;

        params.put("id", String.valueOf(DiaryViewFragment.diaries.get(position).getId()));
        params.put("pwd", pwd);
        params.put("title", String.valueOf(DiaryViewFragment.diaries.get(position).getTitle()));
        params.put("content", String.valueOf(DiaryViewFragment.diaries.get(position).getContent()));
        // Sent as the literal text false while the other fields are copied unchanged, so only the
        // flag differs from the stored diary.
        params.put("fav", "false");
        params.put("date", String.valueOf(DiaryViewFragment.diaries.get(position).getDate()));

        return params;
    }

}
