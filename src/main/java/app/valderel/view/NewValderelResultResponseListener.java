package app.valderel.view;

import com.android.volley.Response;

/**
 * Reads the renewal's progress (a percentage) and shows it on the progress bar.
 */
class NewValderelResultResponseListener implements Response.Listener<String> {
    final newludinf fragment;

    NewValderelResultResponseListener(newludinf fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.valderel_ing.setProgress(Integer.parseInt(response.trim()));
    }
}
