/*
 * Turns a Volley string response holding a JSON array into Tag entries for HowListFragment. Each
 * element is parsed as an object: its title becomes the code and its content the name. The parsed
 * list goes straight into a new HowListAdapter and a copy goes into fragment.howtos. The progress
 * bar is hidden whether or not parsing finished.
 */
package app.valderel.listview;

import android.util.Log;
import android.view.View;

import app.valderel.ContactDeveloperListener;
import app.valderel.bean.Tag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HowListResponseListener implements com.android.volley.Response.Listener<String> {
    final HowListFragment fragment;

    HowListResponseListener( HowListFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse( String response ) {
        Log.d( fragment.logTag, response );
        List<Tag> tagList = new ArrayList<>();
        try {
            JSONArray root = new JSONArray( response );
            for( int i=0; i < root.length(); i++ ) {
                // Each element is read as a string and parsed again, so it must yield JSON object
                // text; a missing title or content throws JSONException.
                String json_obj = root.getString( i );
                Log.d( fragment.tag, json_obj );

                JSONObject obj = new JSONObject( json_obj );
                String code = obj.getString( "title" );
                String name = obj.getString( "content" );

                Tag tag = new Tag();
                tag.setCode( code );
                tag.setName( name );

                tagList.add( tag );
            }
            // howtos holds a separate copy so HowSearchListener can clear the adapter's list and
            // refill it from here.
            fragment.howtos = new ArrayList<>();
            fragment.howtos.addAll( tagList );
        } catch( JSONException e ) {
            // On a parse error, the tags read before the bad element are still kept and shown; for
            // example, a failure on the fourth element leaves three.
            fragment.howtos = new ArrayList<>( tagList );
            com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder( fragment.getActivity() );
            dialog.title( "오류 발생" );
            dialog.content( "이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage() );
            dialog.positiveText( "문의하기" );
            dialog.onPositive( new ContactDeveloperListener( fragment.getActivity() ) );
            dialog.show();
        }
        fragment.recyclerView.setAdapter( new HowListAdapter( tagList, fragment.getActivity() ) );
        // progress bar 끄기
        fragment.progressBar.setVisibility( View.GONE );
    }
}
