package app.valderel.view;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DiaryFavoritesFilterErrorListener implements Response.ErrorListener {
    final DiaryFragment fragment;

    DiaryFavoritesFilterErrorListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Logs, hides the progress bar and enables the filter again; the list is left as it is.
     */
    public void onErrorResponse(VolleyError error) {
        Log.d(fragment.TAG, error.toString());
        fragment.progressBar.setVisibility(View.GONE);
        fragment.filterMenuItem.setEnabled(true);
        Toast.makeText(fragment.rootView.getContext(), "즐겨찾기를 불러오지 못했습니다.\n네트워크 연결 상태를 확인해주세요.", Toast.LENGTH_LONG).show();
    }
}
