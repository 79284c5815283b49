/*
 * Turns a tap on one how-to row into a fragment transaction on the hosting MainActivity. The
 * transaction replaces the main content area and is added to the back stack, so Back returns to
 * the list.
 */
package app.valderel.listview;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.view.HowtoFragment;

/**
 * Opens a HowtoFragment in content_main for the clicked row, passing the bound position,
 * code and name.
 */
class HowItemClickListener implements View.OnClickListener  {
    final HowListAdapter adapter;
    final int position;
    final HowListAdapter.HowViewHolder holder;

    HowItemClickListener( HowListAdapter adapter, int position, HowListAdapter.HowViewHolder holder ) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick( View v ) {
        // 해당 아이템이 클릭 되면 작동
        Log.d( adapter.logTag, "onclick" );
        // adapter.context must be a MainActivity; any other context makes this cast throw
        // ClassCastException.
        FragmentTransaction fm = ( (MainActivity) adapter.context ).getSupportFragmentManager().beginTransaction();
        fm.setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.fade_in,
                android.R.anim.fade_out );
        // position comes from the bind that created this listener, while code and name come from
        // holder.item at tap time.
        HowtoFragment fragment = HowtoFragment.newInstance( position, holder.item.getCode(), holder.item.getName() );
        fm.addToBackStack( null );
        fm.replace( R.id.content_main, fragment );
        fm.commit();
    }
}
