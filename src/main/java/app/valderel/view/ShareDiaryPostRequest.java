/*
 * Sends the currently selected shared diary entry as form fields. getParams looks up the entry at
 * fragment.currentIndex in the static ShareDiaryViewFragment.diaryList. It posts that entry's id,
 * title, content and date, together with the fixed ShareDiaryFragment.SHARE_PASSWORD and a fav
 * value of "false".
 */
package app.valderel.view;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ShareDiaryPostRequest extends StringRequest {
    private final ShareDiaryViewFragment fragment;

    ShareDiaryPostRequest(ShareDiaryViewFragment f, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = f;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        // currentIndex must lie inside diaryList when Volley builds the body; an out-of-range
        // index throws at that point, not when the request is constructed.
        params.put("id", String.valueOf(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getId()));
        params.put("pwd", ShareDiaryFragment.SHARE_PASSWORD);
        params.put("title", String.valueOf(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getTitle()));
        params.put("content", String.valueOf(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getContent()));
        params.put("fav", "false");
        params.put("date", String.valueOf(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getDate()));
        return params;
    }
}
