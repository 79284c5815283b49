/*
 * Parses a server reply into Dream objects and appends them to the fragment's diary list. It
 * starts the analysis only when enough diaries exist and shows a toast otherwise.
 */
package app.valderel.view;

import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.valderel.bean.Dream;

class ListLoadListener implements com.android.volley.Response.Listener<String> {
  final setting setting;

  ListLoadListener(setting setting) {
    this.setting = setting;
  }

  @Override
  public void onResponse(String response) {
    ArrayList dreams = new ArrayList();
    // A parse error ends the loop early, but the diaries parsed before it are still added below.
    try {
      JSONArray list = (JSONArray) new JSONObject(response).get("list");
      for (int i = 0; i < list.length(); i++) {
        // Each element is read as a string and parsed again, so both nested objects and objects
        // stored as JSON text are accepted.
        dreams.add(Dream.fromJson(new JSONObject(list.getString(i))));
      }
      Log.d(setting.TAG, "list.toString = " + dreams.toString());
    } catch (JSONException ignored) {
    }
    // startAnalysis begins each run with an empty diaryList.
    this.setting.diaryList.addAll(dreams);
    // At least three diaries are needed for the analysis
    if (this.setting.diaryList.size() > 2) {
      this.setting.analyzeDiaries(this.setting.diaryList);
      return;
    }
    // This runs when the list holds 0 to 2 diaries, for example a reply with two entries; the
    // toast asks for at least 3 and recommends 10 or more.
    Toast.makeText(this.setting.getActivity(), "꿈 일기가 부족해 분석을 할 수 없습니다. (최소 3개, 10개 이상 권장)", Toast.LENGTH_LONG).show();
  }
}
