/*
 * Reports a failed settings data request with a toast that includes the error text, and logs it.
 */
package app.valderel.view;

class SettingDataErrorListener  implements com.android.volley.Response.ErrorListener {
final setting owner;

SettingDataErrorListener(setting owner) {
    this.owner = owner;
}

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
    try {
        android.widget.Toast.makeText(owner.getActivity(), "데이터를 가져 오지 못했습니다. " + error.toString(), android.widget.Toast.LENGTH_LONG).show();
        android.util.Log.d(owner. TAG, error.toString());
    } catch (NullPointerException e) {
        e.printStackTrace();
    }
}
}
