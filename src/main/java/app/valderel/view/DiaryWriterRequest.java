/*
 * Volley string request that posts the stored account name as writer, together with the stored
 * password. Both values are read from the "Valderel" shared preferences only when Volley asks for
 * the body, and each falls back to an empty string when its key is absent.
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
 *     This is a String Request that posts the stored writer name and password.
 */
class DiaryWriterRequest extends StringRequest {

    final DiaryFragment fragment;

    DiaryWriterRequest(DiaryFragment fragment, int method, String url, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

        Map<String, String> params = new HashMap<>();

        // put account name from SharedPreferences
        SharedPreferences prefs = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        String id = prefs.getString("name", "");
        String pwd = prefs.getString("password", "");

        // The key sent is writer, while its value comes from the name preference.
        params.put("writer", id);
        params.put("pwd", pwd);

        return params;
    }

}
