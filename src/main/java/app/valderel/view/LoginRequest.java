package app.valderel.view;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the ID and password typed in the log-in dialogs; they are stored only once the server
 * accepts them.
 */
class LoginRequest extends StringRequest {
    final DiaryFragment fragment;

    LoginRequest(DiaryFragment fragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("writer", DiaryFragment.loginId);
        params.put("pwd", DiaryFragment.loginPassword);
        return params;
    }
}
