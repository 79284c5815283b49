/*
 * Sends the settings screen's feedback text as the only form field, under "feedback", of a request
 * whose method, URL and listeners the caller chooses.
 */
package app.valderel.view;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SettingFeedbackRequest extends StringRequest {
final setting owner;

SettingFeedbackRequest(setting owner, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
    super(method, url, stringListener, errorListener);
    this.owner = owner;
}

@Override
protected Map<String, String> getParams() throws AuthFailureError {
    owner.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
    Map<String, String> params = new HashMap();
    // toString() is applied to resultText as the owner holds it when the body is built, not when
    // the request is created.
    params.put("feedback", owner.resultText.toString());
    return params;
}
}
