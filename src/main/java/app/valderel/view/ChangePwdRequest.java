package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The password change: the stored name and password, and the new password.
 */
class ChangePwdRequest extends StringRequest {
    final changepwd fragment;
    final String newPassword;

    ChangePwdRequest(changepwd fragment, String newPassword, int method, String url,
                     Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.newPassword = newPassword;
    }

    @Override
    protected Map<String, String> getParams() {
        SharedPreferences prefs = fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("writer", prefs.getString("name", ""));
        params.put("pwd", prefs.getString("password", ""));
        params.put("newpwd", newPassword);
        return params;
    }
}
