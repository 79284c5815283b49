/*
 * Checks a phone number against a block list returned by the server. The response must be an
 * object whose result entry is a JSON array of objects. For each object whose phoneNum equals the
 * given number, it shows a toast with that object's reason and finishes the hosting activity.
 */
package app.valderel.listview;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PhoneCheckResponseListener implements com.android.volley.Response.Listener<String> {
    final HowListFragment fragment;
    final String phoneNum;

    PhoneCheckResponseListener( HowListFragment howListFragment, String phoneNum ) {
        fragment = howListFragment;
        this.phoneNum = phoneNum;
    }

    @Override
    public void onResponse( String response ) {
        try {
            JSONObject jObject = new JSONObject( response );
            Log.d( fragment.logTag, " OBJ : " + jObject );
            // The cast requires result to be a JSON array. A JSONException from a missing key or a
            // bad element is only logged, and the activity stays open.
            JSONArray result = ( JSONArray ) jObject.get( "result" );
            Log.d( fragment.logTag, "ARRAY" + result );
            for ( int i=0; i<result.length(); i++ ) {
                JSONObject tempObj = new JSONObject( result.getString( i ) );
                Log.d( fragment.logTag, tempObj.toString() );
                if ( tempObj.getString( "phoneNum" ).equals( phoneNum ) ) {
                    Toast.makeText( fragment.getActivity(),
                            "차단 당해 게시글 작성이 불가합니다.\n< " + tempObj.getString( "reason" ) + " >", Toast.LENGTH_LONG ).show();
                    fragment.getActivity().finish();
                }
            }
        } catch ( JSONException e ) {
            Log.d( fragment.logTag, "OBJERROR" );
            e.printStackTrace();
        }
    }
}
