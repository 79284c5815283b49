package app.valderel.listview;

import android.support.v7.widget.SearchView;
import android.util.Log;

import app.valderel.ContactDeveloperListener;
import app.valderel.bean.Tag;

import java.util.List;

/**
 * Filters HowListAdapter's list in place from fragment.howtos, keeping tags whose code contains
 * the query (case-sensitive).
 */
class HowSearchListener implements SearchView.OnQueryTextListener {
    final HowListFragment fragment;
    final SearchView searchView ;

    HowSearchListener( HowListFragment fragment, SearchView searchView ) {
        this.fragment = fragment;
        this.searchView = searchView;
    }


    @Override
    public boolean onQueryTextChange( String newText ) {
        Log.d( fragment.tag,"new Text : " +newText );
        try {

            List<Tag> items =
                    ((HowListAdapter)fragment.recyclerView.getAdapter()).getItems();
            if( items != null ) {
                items.clear();
            }
            // Empty text puts back every tag from howtos.
            if( newText.length() == 0 ) {
                items.addAll( fragment.howtos );
            } else {
                for( int i=0; i < fragment.howtos.size(); ++i ) {
                    if( fragment.howtos.get( i ).getCode().contains( newText ) == true  ) {
                        items.add( fragment.howtos.get( i ) );
                    }
                }
            }
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        } catch(NullPointerException e ) {
            // A NullPointerException from a missing adapter or howtos list is reported in a
            // dialog instead of crashing.
            com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder( fragment.getActivity() );
            dialog.title( "오류 발생" );
            dialog.content( "이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage() );
            dialog.positiveText( "문의하기" );
            dialog.onPositive( new ContactDeveloperListener( fragment.getActivity() ) );
            dialog.show();
        }
        // Returning false keeps the SearchView's default handling. Submit returns true as handled
        // after closing the keyboard.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit( String query ) {
        searchView.clearFocus();  // 끝나면 소프트 키보드 닫기
        return true;
    }
}
