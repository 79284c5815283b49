package app.valderel.view;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed progress request is shown in a long toast and logged.
 */
class NewValderelErrorListener implements Response.ErrorListener {
    final newludinf fragment;

    NewValderelErrorListener(newludinf fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "데이터를 가져 오지 못했습니다. " + error.toString(), Toast.LENGTH_LONG).show();
        Log.d("newludinf", error.toString());
    }
}
