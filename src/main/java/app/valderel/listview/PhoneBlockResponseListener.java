/*
 * Handles the block-list reply for a TecListFragment. It parses a JSON object whose result array
 * holds the blocked entries. When an entry's phoneNum equals the number given at construction, it
 * shows that entry's reason in a toast and finishes the hosting activity. Parse failures are only
 * logged.
 */
package app.valderel.listview;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PhoneBlockResponseListener implements
        Response.Listener<String> {
    final String phoneNum;
    final TecListFragment fragment;

    PhoneBlockResponseListener(TecListFragment fragment,
                               String phoneNum) {
        this.fragment = fragment;
        this.phoneNum = phoneNum;
    }

    // Closes the screen when the given phone number is on the block list
    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj =
                    new JSONObject(response);
            Log.d(this.fragment.logTag,
                    " OBJ : " +
                            obj);
            // get throws JSONException when result is missing, and the cast expects a JSON array
            // there.
            JSONArray result = (JSONArray) obj.get("result");
            Log.d(this.fragment.logTag,
                    "ARRAY" +
                            result);
            for (int j = 0; j < result.length(); j++) {
                // Each element is read as a string and parsed again, so an element may be an
                // object or a string holding object JSON.
                JSONObject blocked_user = new JSONObject(result.getString(j));
                Log.d(this.fragment.logTag,
                        blocked_user.toString());
                // This is exact string equality, so numbers written with different formatting do
                // not match.
                if (blocked_user.getString(
                        "phoneNum").equals(this.phoneNum)) {
                    Toast.makeText(
                            this.fragment.getActivity(),
                            "차단 당해 게시글 작성이 불가합니다.\n< " +
                                    blocked_user.getString(
                                            "reason") + " >",
                            Toast.LENGTH_LONG).show();
                    // The loop goes on after finish, so each further matching entry shows its own
                    // toast as well.
                    this.fragment.getActivity()
                            .finish();
                }
            }
        } catch (JSONException e) {
            Log.d(this.fragment.logTag,
                    "OBJERROR");
            e.printStackTrace();
        }
    }
}
