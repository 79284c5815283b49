package app.valderel.view;

class ReviewLoggingErrorListener implements com.android.volley.Response.ErrorListener {
final Review owner;

ReviewLoggingErrorListener(Review owner2) {
    owner = owner2;
}

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
    android.util.Log.d(owner.tag, error.toString());
}
}
