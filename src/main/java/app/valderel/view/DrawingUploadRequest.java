/*
 * The encoded image text is fixed when the request is constructed. The file name, however, is read
 * from fragment.imageFileName only when the body is built.
 */
package app.valderel.view;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the drawing (a Base64 JPEG) under its file name.
 */
class DrawingUploadRequest extends StringRequest {
    final DrawingFragment fragment;
    /**
     * The text is already Base64. Volley URL-encodes every parameter in the form body, so
     * characters such as + and / arrive percent-encoded.
     */
    final String imageStr;

    DrawingUploadRequest(DrawingFragment fragment, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener, String imageStr) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.imageStr = imageStr;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("image", imageStr);
        params.put("name", fragment.imageFileName);
        return params;
    }
}
