package app.valderel.view;

import com.android.volley.Response;

/**
 * Shows the developer's comment on the renewal.
 */
class NewValderelTextResponseListener implements Response.Listener<String> {
    final newludinf fragment;

    NewValderelTextResponseListener(newludinf fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.dev_text.setText(response);
    }
}
