/*
 * Builds the form fields for saving a diary entry: the fragment's title and content, the stored
 * login name and password, the favourite flag as "true" or "false", and the stored photo id.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class WriteDiaryRequest extends StringRequest {
final WriteDiaryFragment owner;

WriteDiaryRequest(WriteDiaryFragment owner, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
    super(method, url, stringListener, errorListener);
    this.owner = owner;
}

@Override
protected Map<String, String> getParams() throws AuthFailureError {
    SharedPreferences prefs = owner.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
    Map<String, String> params = new HashMap();
    params.put("title", owner.title);
    params.put("content", owner.content);
    params.put("writer", prefs.getString("name", ""));
    params.put("pwd", prefs.getString("password", ""));
    if (owner.isFavorite) {
        params.put("fav", "true");
    } else {
        params.put("fav", "false");
    }
    // A missing photoId in prefs is sent as "0".
    params.put("photoId", String.valueOf(prefs.getInt("photoId", 0)));
    return params;
}
}
