/*
 * Logs a failed Volley request under the review screen's tag; the user sees nothing and no retry
 * is made.
 */
package app.valderel.view;

import android.util.Log;

import com.android.volley.VolleyError;

class ReviewErrorListener3 implements com.android.volley.Response.ErrorListener {
  final Review review;

  ReviewErrorListener3(Review review) {
    this.review = review;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    Log.d(this.review.tag, volleyError.toString());
  }
}
