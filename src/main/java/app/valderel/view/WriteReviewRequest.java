/*
 * Volley string request for saving a review. Its form parameters are built when the request body
 * is created, from the fragment's current content and a fixed phoneNum value.
 */
package app.valderel.view;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class WriteReviewRequest extends StringRequest {
    final WriteReviewFragment fragment;

    WriteReviewRequest(WriteReviewFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("content", fragment.content);
        map.put("phoneNum", "010-1234-5678");
        return map;
    }
}
