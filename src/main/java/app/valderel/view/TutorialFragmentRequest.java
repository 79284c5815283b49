/*
 * Supplies the stored login name and password from the "Valderel" prefs as the "writer" and "pwd"
 * form fields of a tutorial request.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class TutorialFragmentRequest extends StringRequest {
final TutorialFragment owner;

TutorialFragmentRequest(TutorialFragment owner, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
    super(method, url, stringListener, errorListener);
    this.owner = owner;
}

@Override
protected Map<String, String> getParams() throws AuthFailureError {
    Map<String, String> params = new HashMap();
    SharedPreferences prefs = owner.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
    // An absent name or password becomes an empty string rather than a missing field.
    params.put("writer", prefs.getString("name", ""));
    params.put("pwd", prefs.getString("password", ""));
    return params;
}
}
