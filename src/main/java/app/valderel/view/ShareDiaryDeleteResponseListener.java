/*
 * Handles the server's reply when a bookmark is removed from the shared entry on screen. On
 * success it updates the local entry and the menu icons. On other outcomes it reuses the delete
 * error path or only stops the progress bar.
 */
package app.valderel.view;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to removing the shown shared entry's bookmark.
 */
class ShareDiaryDeleteResponseListener implements Response.Listener<String> {
    final ShareDiaryViewFragment fragment;

    ShareDiaryDeleteResponseListener(ShareDiaryViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Only result 1 counts as success. Any other value goes to
            // ShareDiaryDeleteErrorListener, with the raw reply wrapped as a VolleyError, so it
            // shows the same message as a network failure.
            if (new JSONObject(response).getInt("result") == 1) {
                fragment.progressBar.setVisibility(View.INVISIBLE);
                Snackbar.make(fragment.rootView, "일기장이 즐겨찾기에서 삭제되었습니다", Snackbar.LENGTH_LONG).show();
                // The entry at currentIndex is unmarked locally, so swiping back to it later shows
                // the non-favourite icon without a reload.
                ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).setFav(false);
                fragment.flag = false;
                fragment.firstMenuItem.setVisible(true);
                fragment.secondMenuItem.setVisible(false);
            } else {
                new ShareDiaryDeleteErrorListener(fragment).onErrorResponse(new VolleyError(response));
            }
        } catch (JSONException e) {
            // A malformed reply or a missing result key only hides the progress bar, and no
            // message is shown.
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
