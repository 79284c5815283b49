/*
 * Builds the POST body for a drawing lookup from the entry currently shown in the view fragment
 * and the shared board's password.
 */
package app.valderel.view;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the drawing of the entry shown (its id and the board's password).
 */
class ShareDiaryDetailRequest extends StringRequest {
    final ShareDiaryViewFragment fragment;

    ShareDiaryDetailRequest(ShareDiaryViewFragment fragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // The id comes from the entry at currentIndex when the body is built, not when the request
        // is created, so a swipe in between changes which id is sent.
        params.put("id", String.valueOf(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getId()));
        params.put("pwd", ShareDiaryFragment.SHARE_PASSWORD);
        return params;
    }
}
