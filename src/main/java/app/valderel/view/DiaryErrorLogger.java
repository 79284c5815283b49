/*
 * Volley error callback for DiaryFragment that only writes the error's text to the debug log under
 * the fragment's TAG and changes no fragment state.
 */
package app.valderel.view;

import android.util.Log;

import com.android.volley.VolleyError;

class DiaryErrorLogger implements com.android.volley.Response.ErrorListener {

    final DiaryFragment fragment;

    DiaryErrorLogger(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(fragment.TAG, error.toString());
    }
}
