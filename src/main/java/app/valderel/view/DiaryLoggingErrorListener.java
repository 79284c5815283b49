/*
 * Logs a failed diary request under the diary fragment's tag and does nothing else.
 */
package app.valderel.view;

class DiaryLoggingErrorListener implements com.android.volley.Response.ErrorListener {
final DiaryFragment owner;

DiaryLoggingErrorListener(DiaryFragment owner) {
    this.owner = owner;
}

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
    android.util.Log.d(owner. TAG, error.toString());
}
}
