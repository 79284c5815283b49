/*
 * Opens a LectureViewerFragment for the tapped lecture row. It replaces the main content area with
 * slide and fade animations and adds the step to the back stack.
 */
package app.valderel.listview;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.view.LectureViewerFragment;

class LectureItemClickListener implements View.OnClickListener {
    final LectureListAdapter adapter;
    final LectureListAdapter.LectureViewHolder holder;

    LectureItemClickListener( LectureListAdapter adapter, LectureListAdapter.LectureViewHolder holder ) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick( View v ) {
        // Requires adapter.context to be a MainActivity.
        FragmentTransaction fm = ( (MainActivity) adapter.context ).getSupportFragmentManager().beginTransaction();
        fm.setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.fade_in,
                android.R.anim.fade_out );
        // Unlike the other row listeners, no position is passed; only code and name from
        // holder.item, read when the tap happens.
        LectureViewerFragment fragment = LectureViewerFragment.newInstance( holder.item.getCode(), holder.item.getName() );
        fm.addToBackStack( null );
        fm.replace( R.id.content_main, fragment );
        fm.commit();
    }
}
