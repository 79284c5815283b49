/*
 * Receives Volley errors for an intro_tutorial_2 request and does nothing, so a failure leaves
 * that screen as it was.
 */
package app.valderel.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyErrorListener implements Response.ErrorListener {

    final intro_tutorial_2 fragment;

    EmptyErrorListener(intro_tutorial_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
