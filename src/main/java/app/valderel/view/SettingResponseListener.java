/*
 * Logs the server's raw reply to a settings request; a reply that fails to parse as JSON is
 * ignored without an error.
 */
package app.valderel.view;

import org.json.JSONException;
import org.json.JSONObject;

class SettingResponseListener implements com.android.volley.Response.Listener<String> {
final setting owner;

SettingResponseListener(setting owner) {
    this.owner = owner;
}

@Override
public void onResponse(String response) {
    android.util.Log.d(owner.TAG, response);
    try {
        new JSONObject(response).getInt("result");
    } catch (JSONException e) {
    }
}
}
