package app.valderel.view;

import com.android.volley.Response;

/**
 * Reads how many dreams the server holds, then starts the count-up of the intro's dream message.
 */
class IntroDreamCountListener implements Response.Listener<String> {
    final intro_tutorial_2 fragment;

    IntroDreamCountListener(intro_tutorial_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.dreamTotal = Integer.parseInt(response.trim());
        fragment.showDreamMessage();
    }
}
