package app.valderel.view;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShareDiaryListErrorListener implements Response.ErrorListener {
    final ShareDiaryFragment fragment;

    ShareDiaryListErrorListener(ShareDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(fragment.tag, error.toString());
        // The spinner stops, the filter can be tried again and a snackbar says the list did not come.
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.filterMenuItem != null) {
            fragment.filterMenuItem.setEnabled(true);
        }
        Snackbar.make(fragment.rootView, "일기장을 불러오지 못했습니다", Snackbar.LENGTH_LONG).show();
    }
}
