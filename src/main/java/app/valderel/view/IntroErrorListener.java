package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed count request is only logged; the page keeps its text.
 */
class IntroErrorListener implements Response.ErrorListener {
    final intro_tutorial_2 fragment;

    IntroErrorListener(intro_tutorial_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("intro_tutorial_2", volleyError.toString());
    }
}
