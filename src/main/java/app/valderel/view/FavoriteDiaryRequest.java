/*
 * Volley string request whose form body is built from the diary at the fragment's currentIndex in
 * the static diaryList, with fav set to "true" and the board password taken from
 * ShareDiaryFragment. Volley calls getParams when it sends the request, so the list and index are
 * read at that moment, not at construction.
 */
package app.valderel.view;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FavoriteDiaryRequest extends StringRequest {
    final ShareDiaryViewFragment fragment;

    FavoriteDiaryRequest(ShareDiaryViewFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    // POST parameters that mark the current diary as a favourite
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // If currentIndex is outside diaryList, get throws IndexOutOfBoundsException here while
        // the request is being sent.
        params.put("id", String.valueOf(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getId()));
        params.put("pwd", ShareDiaryFragment.SHARE_PASSWORD);
        params.put("title", String.valueOf(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getTitle()));
        params.put("content", String.valueOf(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getContent()));
        params.put("fav", "true");
        params.put("date", String.valueOf(ShareDiaryViewFragment.diaryList.get(fragment.currentIndex).getDate()));
        return params;
    }
}
