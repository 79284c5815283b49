package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the stored writer name and password, as DiaryWriterRequest does.
 */
class DiaryRequest extends StringRequest {
    final DiaryFragment fragment;

    DiaryRequest(DiaryFragment fragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        SharedPreferences prefs = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        params.put("writer", prefs.getString("name", ""));
        params.put("pwd", prefs.getString("password", ""));
        return params;
    }
}
