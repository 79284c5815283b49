/*
 * Shows the fragment's new_howto button while the list scrolls up and hides it while the list
 * scrolls down.
 */
package app.valderel.listview;

import android.support.v7.widget.RecyclerView;

class HowScrollListener extends RecyclerView.OnScrollListener {
    final HowListFragment fragment;

    HowScrollListener( HowListFragment fragment ) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled( RecyclerView recyclerView, int dx, int dy ) {
        // A dy of zero, which RecyclerView also reports after a layout pass, changes nothing.
        if( dy < 0 ) {
            // Scrolling up
            fragment.new_howto.show();
        } else if( dy > 0 ) {
            // Scrolling down
            fragment.new_howto.hide();
        }

        super.onScrolled( recyclerView, dx, dy );
    }
}
