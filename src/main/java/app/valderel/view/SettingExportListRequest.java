/*
 * Supplies the form fields for a request made from the settings screen. When Volley builds the
 * body it calls getParams, which reads the writer name and password from the "Valderel"
 * preferences of the settings fragment's activity.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SettingExportListRequest extends StringRequest {
    private final SettingItemClickListener itemClickListener;

    SettingExportListRequest(SettingItemClickListener itemClickListener, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected Map<String, String> getParams()
            throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // Preferences are read on each call rather than at construction, so a name or password
        // saved after the request was created is still sent; missing keys yield empty strings.
        SharedPreferences settings = itemClickListener.settings.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

        params.put("writer", settings.getString("name", ""));
        params.put("pwd", settings.getString("password", ""));
        return params;
    }
}
