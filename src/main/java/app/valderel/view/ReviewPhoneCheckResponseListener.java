/*
 * Checks the reply from the blocked-number service against the user's phone number. The reply's
 * "result" array holds JSON objects encoded as strings; any entry whose "phoneNum" equals the
 * given number shows its "reason" in a toast and finishes the activity, so that user cannot write
 * a review.
 */
package app.valderel.view;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReviewPhoneCheckResponseListener implements com.android.volley.Response.Listener<String> {
final Review owner;
final String phoneNumber;

ReviewPhoneCheckResponseListener(Review owner, String phoneNumber) {
    this.owner = owner;
    this.phoneNumber = phoneNumber;
}

@Override
public void onResponse(String response) {
    try {
        JSONObject obj = new JSONObject(response);
        android.util.Log.d(owner.tag, " OBJ : " + obj);
        // The cast throws ClassCastException, not JSONException, if "result" is not an array.
        JSONArray arr = (JSONArray) obj.get("result");
        android.util.Log.d(owner.tag, "ARRAY" + arr);
        for (int i = 0; i < arr.length(); i++) {
            // Each element is itself a JSON string, so it is parsed a second time into an object.
            JSONObject jsonobj = new JSONObject(arr.getString(i));
            android.util.Log.d(owner.tag, jsonobj.toString());
            // The match is exact string equality, so a number in another format does not match.
            if (jsonobj.getString("phoneNum").equals(phoneNumber)) {
                android.widget.Toast.makeText(owner.getActivity(), "차단 당해 게시글 작성이 불가합니다.\n< " + jsonobj.getString("reason") + " >", android.widget.Toast.LENGTH_LONG).show();
                // The loop keeps going after finish, so several matching entries each show a
                // toast.
                owner.getActivity().finish();
            }
        }
    } catch (JSONException e) {
        android.util.Log.d(owner.tag, "OBJERROR");
        e.printStackTrace();
    }
}
}
