/*
 * Responds to a tap on one dictionary row by putting a DictionaryFragment, built from the row's
 * bound item, in the main content area. The position and holder are captured when the adapter
 * binds the row, but the holder's item is read only when the tap happens.
 */
package app.valderel.listview;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.view.DictionaryFragment;

/**
 * Opens a DictionaryFragment in content_main for the clicked row, with slide and fade
 * animations.
 */
class DicItemClickListener implements View.OnClickListener {
    final DicListAdapter adapter;
    final int position;
    final DicListAdapter.DicViewHolder holder;

    DicItemClickListener( DicListAdapter adapter, int position, DicListAdapter.DicViewHolder holder ) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick( View v ) {
        // 해당 아이템이 클릭 되면 작동
        Log.d( adapter.logTag, "onclick" );
        // The adapter's context is cast to MainActivity, so the adapter must be built with that
        // activity or this throws ClassCastException.
        FragmentTransaction fm = ( (MainActivity) adapter.context ).getSupportFragmentManager().beginTransaction();
        fm.setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.fade_in,
                android.R.anim.fade_out);
        DictionaryFragment fragment = DictionaryFragment.newInstance( position, holder.item.getCode(), holder.item.getName() );
        fm.addToBackStack( null );
        fm.replace( R.id.content_main, fragment );
        fm.commit();
    }
}
