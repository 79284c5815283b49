/*
 * Turns the server's answer to a drawing lookup into either a photo screen or a snackbar.
 */
package app.valderel.view;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.valderel.R;

/**
 * The reply to the drawing request: opens the drawing, or says that the diary has none.
 */
class ShareImageResponseListener implements Response.Listener<String> {
    final ShareDiaryViewFragment fragment;

    ShareImageResponseListener(ShareDiaryViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // The progress bar is hidden before parsing, so each outcome below leaves it hidden.
        fragment.progressBar.setVisibility(View.INVISIBLE);
        try {
            int photoId = new JSONObject(response).getInt("photoId");
            // A photoId of 0 means the entry has no drawing, so no screen is opened.
            if (photoId == 0) {
                Snackbar.make(fragment.rootView, "첨부된 그림이 없습니다", Snackbar.LENGTH_LONG).show();
                return;
            }
            // The id is passed as a string to PhotoViewFragment. The back stack entry lets back
            // return to the diary view.
            fragment.getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, PhotoViewFragment.newInstance(String.valueOf(photoId)))
                    .addToBackStack(null)
                    .commit();
        } catch (JSONException e) {
            // A malformed reply or a missing photoId key gets the same message as a failed
            // request.
            Snackbar.make(fragment.rootView, "그림을 불러오지 못했습니다", Snackbar.LENGTH_LONG).show();
        }
    }
}
