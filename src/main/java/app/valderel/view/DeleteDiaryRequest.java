/*
 * Builds the form body of a delete request from two values. It sends the id of the diary at
 * owner.position in the static DiaryViewFragment.diaries list, and the password stored in the
 * "Valderel" preferences.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeleteDiaryRequest extends StringRequest {
    final DeleteDiaryListener holder;

    DeleteDiaryRequest(DeleteDiaryListener holder, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.holder = holder;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        // A password that was never stored is sent as an empty string.
        SharedPreferences sharedPreferences = holder.owner.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        String pwd = sharedPreferences.getString("password", "");
        // owner.position must be a valid index into diaries when the body is built, or get throws.
        params.put("id", String.valueOf(DiaryViewFragment.diaries.get(holder.owner.position).getId())); // parameter order meaningless
        params.put("pwd", pwd);
        return params;
    }
}
