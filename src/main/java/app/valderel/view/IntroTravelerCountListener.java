package app.valderel.view;

import com.android.volley.Response;

/**
 * Reads how many travelers the server knows, then starts the count-up of the traveler message.
 */
class IntroTravelerCountListener implements Response.Listener<String> {
    final intro_tutorial_2 fragment;

    IntroTravelerCountListener(intro_tutorial_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.travelerCount = Integer.parseInt(response.trim());
        fragment.showTravelerMessage();
    }
}
