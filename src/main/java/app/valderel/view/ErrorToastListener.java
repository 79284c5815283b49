/*
 * Reports a failed Volley request from the settings screen by showing a long toast with the error
 * text and writing the same text to the debug log under the settings tag.
 */
package app.valderel.view;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorToastListener implements Response.ErrorListener {
    private final SettingItemClickListener itemClickListener;

    ErrorToastListener(SettingItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(itemClickListener.settings.getActivity(), "데이터를 가져 오지 못했습니다. " + error.toString(), Toast.LENGTH_LONG).show();
        Log.d(itemClickListener.settings.TAG, error.toString());
    }
}
