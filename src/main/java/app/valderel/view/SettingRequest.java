/*
 * Volley string request that sends user settings as form parameters. Volley calls getParams when
 * it builds the request body. At that moment getParams reads name and password from the "Valderel"
 * preferences, and the birth date and sex from the setting fragment.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SettingRequest extends StringRequest {
  final setting setting;

  SettingRequest(setting setting, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.setting = setting;
  }

  @Override
  protected Map<String, String> getParams() throws AuthFailureError {
    SharedPreferences sharedPreferences = this.setting.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
    Map<String, String> hashMap = new HashMap<>();
    // A missing name or password is sent as an empty string.
    hashMap.put("writer", sharedPreferences.getString("name", ""));
    hashMap.put("pwd", sharedPreferences.getString("password", ""));
    hashMap.put("birth", this.setting.enteredBirthDate);
    hashMap.put("sex", this.setting.chosenSex);
    return hashMap;
  }
}
