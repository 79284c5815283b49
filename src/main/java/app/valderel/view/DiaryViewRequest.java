/*
 * Builds the form body from the id at fragment.position in the static diaries list and the stored
 * password. Volley calls getParams when it sends the request, so a swipe made before then changes
 * which id is asked for.
 */
package app.valderel.view;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the drawing of the entry shown (its id and the stored password).
 */
class DiaryViewRequest extends StringRequest {
    final DiaryViewFragment fragment;

    DiaryViewRequest(DiaryViewFragment fragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(DiaryViewFragment.diaries.get(fragment.position).getId()));
        // A password that was never stored is sent as an empty string.
        params.put("pwd", fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).getString("password", ""));
        return params;
    }
}
