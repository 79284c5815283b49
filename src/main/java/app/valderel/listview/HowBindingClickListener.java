/*
 * Forwards a click to the fragment's new_howto method; the ButterKnife debouncing base class
 * ignores repeat clicks that arrive before its posted re-enable runs.
 */
package app.valderel.listview;

import android.view.View;

class HowBindingClickListener extends butterknife.internal.DebouncingOnClickListener {
    final HowListFragment_ViewBinding binding;
    final HowListFragment fragment;

    HowBindingClickListener( HowListFragment_ViewBinding binding, HowListFragment fragment ) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick( View view ) {
        fragment.new_howto();
    }
}
