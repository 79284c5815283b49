/*
 * Logs a failed tutorial request under the fixed tag "TutorialFragment" and does nothing else.
 */
package app.valderel.view;

class TutorialErrorListener implements com.android.volley.Response.ErrorListener {
final TutorialFragment owner;

TutorialErrorListener(TutorialFragment owner) {
    this.owner = owner;
}

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
    android.util.Log.d("TutorialFragment", error.toString());
}
}
