/*
 * Builds the form fields for a diary request from stored login data and the fragment's user
 * profile values. When Volley builds the request body it calls getParams, which reads the writer
 * name and password from the "Valderel" preferences and adds the fragment's birthday and gender.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DiaryPostRequest extends StringRequest {
    private final DiaryFragment fragment;

    DiaryPostRequest(DiaryFragment f, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = f;
    }

    @Override
    protected Map<String, String> getParams()
            throws AuthFailureError {
        SharedPreferences settings = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        // A missing name or password becomes an empty string rather than null.
        params.put("writer", settings.getString("name", ""));
        params.put("pwd", settings.getString("password", ""));
        params.put("birth", fragment.userBirthday);
        params.put("sex", fragment.userGender);
        return params;
    }
}
