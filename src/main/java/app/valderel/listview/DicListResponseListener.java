/*
 * Parses the category list from a Volley string response and hands it to DicListFragment. Each
 * array element maps title to code and content to name. The parsed list becomes the adapter's own
 * list, while fragment.dictionaries gets a separate copy for search to refill from. A parse error
 * stops at the bad element, keeps what was parsed so far and shows an error dialog.
 */
package app.valderel.listview;

import android.util.Log;
import android.view.View;

import app.valderel.ContactDeveloperListener;
import app.valderel.bean.Category;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DicListResponseListener implements com.android.volley.Response.Listener<String> {
    final DicListFragment fragment;

    DicListResponseListener( DicListFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse( String response ) {
        Log.d( fragment.className, response );
        // response 를 파싱하여 결과를 처리함.
        List<Category> categoryList = new ArrayList<>();
        try {
            JSONArray root = new JSONArray( response );
            for( int i=0; i < root.length(); i++ ) {
                // Each element is read as a string and parsed again as an object, so it must yield
                // JSON object text; a missing title or content throws JSONException.
                String json_obj = root.getString( i );
                Log.d( fragment.tag, json_obj );

                JSONObject obj = new JSONObject( json_obj );
                String code = obj.getString( "title" );
                String name = obj.getString( "content" );

                Category category = new Category();
                category.setCode( code );
                category.setName( name );

                categoryList.add( category );
            }
            fragment.dictionaries = new ArrayList<>();
            fragment.dictionaries.addAll( categoryList );
        } catch( JSONException e ) {
            // Example: if the third of five elements lacks content, the first two categories are
            // kept, shown and searchable.
            fragment.dictionaries = new ArrayList<>( categoryList );
            com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder( fragment.getActivity() );
            dialog.title( "오류 발생" );
            dialog.content( "이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage() );
            dialog.positiveText( "문의하기" );
            dialog.onPositive( new ContactDeveloperListener( fragment.getActivity() ) );
            dialog.show();
        }
        fragment.recyclerView.setAdapter( new DicListAdapter( categoryList, fragment.getActivity() ) );
        // progress bar 끄기
        fragment.progressBar.setVisibility( View.GONE );
    }
}
