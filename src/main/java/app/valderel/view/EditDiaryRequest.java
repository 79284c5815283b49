/*
 * Volley string request that sends a diary edit: its form parameters come from the EditDiary's id,
 * title, content, favourite value and date, plus a password.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class EditDiaryRequest extends StringRequest {

    final EditDiary diary;

    EditDiaryRequest(EditDiary diary, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.diary = diary;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley calls getParams when encoding the body, so the values read here are the
        // EditDiary's fields at send time, not at construction.
        Map<String, String> params = new HashMap<>();
        final SharedPreferences prefs = diary.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        // Shared diaries use the fixed ShareDiaryFragment.SHARE_PASSWORD; others use the saved
        // password, or an empty string when none is stored.
        String ps = diary.getArguments().getBoolean("share") ? ShareDiaryFragment.SHARE_PASSWORD : prefs.getString("password", "");

        params.put("id", diary.diaryId);
        params.put("pwd", ps);
        params.put("title", diary.titleText);
        params.put("content", diary.contentText);
        params.put("fav", diary.diaryFavorite);
        params.put("date", diary.diaryDate);

        return params;
    }
}
