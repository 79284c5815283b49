package app.valderel.view;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On failure, hides the progress bar and shows a snackbar; the bookmark stays as it was.
 */
class ShareDiaryDeleteErrorListener implements Response.ErrorListener {
    final ShareDiaryViewFragment fragment;

    ShareDiaryDeleteErrorListener(ShareDiaryViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        Snackbar.make(fragment.rootView, "오류로 인해 즐겨찾기를 삭제하지 못했습니다", Snackbar.LENGTH_LONG).show();
    }
}
