/*
 * Logs a failed review request under the review screen's tag and does nothing else.
 */
package app.valderel.view;

class ReviewLoggingErrorListener implements com.android.volley.Response.ErrorListener {
final Review owner;

ReviewLoggingErrorListener(Review owner) {
    this.owner = owner;
}

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
    android.util.Log.d(owner.tag, error.toString());
}
}
