package app.valderel.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed comment request is ignored: the comment keeps its text.
 */
class NewValderelSilentErrorListener implements Response.ErrorListener {
    final newludinf fragment;

    NewValderelSilentErrorListener(newludinf fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
