/*
 * Volley error callback for a request made by the cheerup_3 fragment; it only logs the error text
 * under the "ERROR" tag.
 */
package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CheerupErrorListener implements Response.ErrorListener {
    final cheerup_3 fragment;

    CheerupErrorListener(cheerup_3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("ERROR", error.toString());
    }
} ;
