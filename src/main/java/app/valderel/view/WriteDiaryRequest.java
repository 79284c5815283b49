package app.valderel.view;

import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class WriteDiaryRequest extends StringRequest {
final WriteDiaryFragment owner;

WriteDiaryRequest(WriteDiaryFragment owner2, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
    super(method, url, stringListener, errorListener);
    owner = owner2;
}

@Override
protected Map<String, String> getParams() throws AuthFailureError {
    SharedPreferences prefs2 = owner.getActivity().getSharedPreferences("Valderel", 0);
    Map<String, String> params = new HashMap();
    params.put("title", owner.title);
    params.put("content", owner.content);
    params.put("writer", prefs2.getString("name", ""));
    params.put("pwd", prefs2.getString("password", ""));
    if (owner.isFavorite) {
        params.put("fav", "true");
    } else {
        params.put("fav", "false");
    }
    params.put("photoId", String.valueOf(prefs2.getInt("photoId", 0)));
    return params;
}
}
