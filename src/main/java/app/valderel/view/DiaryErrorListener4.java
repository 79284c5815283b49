package app.valderel.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DiaryErrorListener4 implements Response.ErrorListener{
    final DiaryFragment fragment;

    DiaryErrorListener4(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(fragment.TAG, error.toString());
    }
}
