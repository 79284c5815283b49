/*
 * An error listener for settings requests that ignores every failure, leaving the screen
 * unchanged.
 */
package app.valderel.view;

class SettingSilentErrorListener implements com.android.volley.Response.ErrorListener {
final setting owner;

SettingSilentErrorListener(setting owner) {
    this.owner = owner;
}

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
}
}
