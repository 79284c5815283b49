/*
 * Handles the server reply to adding the current shared diary to favorites. When the result is 1,
 * it updates the view, marks the entry as a favorite in the shared diary list, sets the fragment
 * flag, and swaps the two menu items so that the second one shows. Any other result is sent to
 * ShareViewErrorListener with the raw response as its message.
 */
package app.valderel.view;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

class ShareDiaryFavoriteListener implements Response.Listener<String> {
    final ShareDiaryViewFragment fragment;

    ShareDiaryFavoriteListener(ShareDiaryViewFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A result other than 1 is shown as the request's failure.
            if (jsonObject.getInt("result") == 1) {
                fragment.progressBar.setVisibility(View.INVISIBLE);
                Snackbar.make(fragment.rootView, "일기장이 즐겨찾기에 추가되었습니다", Snackbar.LENGTH_LONG).show();
                // diaryList is static and shared, so currentIndex must still point at the diary on
                // screen when the reply arrives.
                ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).setFav(true);
                fragment.flag = true;
                fragment.firstMenuItem.setVisible(false);
                fragment.secondMenuItem.setVisible(true);
            } else {
                new ShareViewErrorListener(fragment).onErrorResponse(new VolleyError(response));
            }
        } catch (JSONException ignored) {
            // An unparsable reply, or one without "result", only hides the progress bar. It shows
            // no message and changes no favorite state.
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
