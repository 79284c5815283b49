/*
 * Filters the dictionary list as the search text changes. The adapter's own list is emptied and
 * refilled from fragment.dictionaries, which is left untouched, so the full set can be restored.
 * The response listener therefore has to set both the adapter and dictionaries before this runs.
 */
package app.valderel.listview;

import android.support.v7.widget.SearchView;
import android.util.Log;

import app.valderel.ContactDeveloperListener;
import app.valderel.bean.Category;

import java.util.List;

class DicSearchListener implements SearchView.OnQueryTextListener {
    final DicListFragment fragment;
    final SearchView searchView ;

    DicSearchListener( DicListFragment fragment, SearchView searchView ) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextChange( String newText ) {
        Log.d( fragment.tag, "new Text : " + newText );
        try {
            List<Category> items = ((DicListAdapter)fragment.recyclerView.getAdapter()).getItems();
            if( items != null ) {
                items.clear();
            }
            // Empty text restores every entry; otherwise the match is a case-sensitive substring
            // test on code, so "ab" keeps "cab" but not "AB".
            if( newText.length() == 0 ) {
                items.addAll( fragment.dictionaries );
            } else {
                for( int i=0; i < fragment.dictionaries.size(); ++i ) {
                    if( fragment.dictionaries.get( i ).getCode().contains( newText ) == true  ) {
                        items.add( fragment.dictionaries.get( i ) );
                    }
                }
            }
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        } catch(NullPointerException e ) {
            com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder( fragment.getActivity() );
            dialog.title( "오류 발생" );
            dialog.content( "이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage() );
            dialog.positiveText( "문의하기" );
            dialog.onPositive( new ContactDeveloperListener( fragment.getActivity() ) );
            dialog.show();
        }
        // Returning false leaves the SearchView's default handling of the change in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit( String query ) {
        searchView.clearFocus();  // 끝나면 소프트 키보드 닫기
        return true;
    }
}
