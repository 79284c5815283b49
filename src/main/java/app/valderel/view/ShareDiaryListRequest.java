/*
 * Supplies the POST body for every list load of the shared board. It always sends the board's own
 * writer name and password, so every user gets the same list whatever their stored account.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ShareDiaryListRequest extends StringRequest {
    final ShareDiaryFragment fragment;

    ShareDiaryListRequest(ShareDiaryFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        params.put("writer", "모두의 일기장"); // parameter order meaningless
        // The board's shared password is sent here, not the user's stored one.
        params.put("pwd", ShareDiaryFragment.SHARE_PASSWORD);
        return params;
    }
}
