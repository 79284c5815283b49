package app.valderel.view;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the stored drawing's id in photoId, which the diary is saved with, and returns to the
 * editor.
 */
class DrawingUploadResponseListener implements Response.Listener<String> {
    final DrawingFragment fragment;

    DrawingUploadResponseListener(DrawingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            fragment.prefsEditor.putInt("photoId", new JSONObject(response).getInt("photoId"));
            fragment.prefsEditor.apply();
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        } catch (JSONException e) {
            Toast.makeText(fragment.getActivity(), "그림을 첨부하지 못했습니다.", Toast.LENGTH_SHORT).show();
        }
    }
}
