/*
 * Volley string request that sends the fragment's title, description and phone number as form
 * fields.
 */
package app.valderel.view;

import com.android.volley.AuthFailureError;

import java.util.HashMap;
import java.util.Map;

class WritePostRequest extends com.android.volley.toolbox.StringRequest {
  final WriteTechnicFragment fragment;

  WritePostRequest(WriteTechnicFragment writeTechnicFragment, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.fragment = writeTechnicFragment;
  }

  // Form fields sent with the post
  @Override
  protected Map<String, String> getParams() throws AuthFailureError {
    // Volley calls this while it builds the request body, so the fragment's fields are read at
    // send time, not when the request is constructed.
    Map<String, String> params = new HashMap<>();
    params.put("title", this.fragment.title);
    params.put("content", this.fragment.description);
    params.put("phoneNum", this.fragment.getPhoneNumber());
    return params;
  }
}
