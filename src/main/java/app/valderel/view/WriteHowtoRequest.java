package app.valderel.view;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts a behaviour technique: the form fields are read from the fragment when the request is sent.
 */
class WriteHowtoRequest extends StringRequest {
    final WriteHowtoFragment fragment;

    WriteHowtoRequest(WriteHowtoFragment fragment, int method, String url,
                      Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("title", fragment.title);
        params.put("content", fragment.contentText);
        params.put("phoneNum", fragment.getPhoneNumber());
        return params;
    }
}
