/*
 * Sends the account's stored name as writer and its password as pwd with each request. Replies go
 * to the listeners passed in.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DiaryArchiveRequest extends StringRequest {
  final DiaryFragment fragment;

  DiaryArchiveRequest(DiaryFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.fragment = fragment;
  }

  @Override
  protected Map<String, String> getParams() throws AuthFailureError {
    Map<String, String> hashMap = new HashMap<>();
    // The fragment must still be attached when Volley builds the body, since getActivity() is null
    // after it is detached.
    SharedPreferences sharedPreferences = this.fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
    hashMap.put("writer", sharedPreferences.getString("name", ""));
    hashMap.put("pwd", sharedPreferences.getString("password", ""));
    return hashMap;
  }
}
