package app.valderel.view;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

/**
 * The update of DiaryUpdateRequest with the favourite flag set.
 */
class AddFavoriteRequest extends DiaryUpdateRequest {
    AddFavoriteRequest(DiaryViewFragment fragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(fragment, method, url, listener, errorListener);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = super.getParams();
        params.put("fav", "true");
        return params;
    }
}
