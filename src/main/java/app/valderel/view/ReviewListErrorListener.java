/*
 * Handles a failed Volley request for Review by logging the error text at debug level under
 * Review's tag, with no message shown to the user.
 */
package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReviewListErrorListener implements Response.ErrorListener {
    private final Review review;

    ReviewListErrorListener(Review f) {
        review = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(review.tag, error.toString());
    }
}
