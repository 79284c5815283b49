/*
 * ButterKnife binding that fills DicListFragment's progressBar and recyclerView from the inflated
 * view.
 */
package app.valderel.listview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

public class DicListFragment_ViewBinding implements
        Unbinder {
    private DicListFragment fragment;

    public DicListFragment_ViewBinding(
            DicListFragment dicListFragment,
            View view) {
        this.fragment = dicListFragment;
        // findRequiredViewAsType fails, naming the given field description, when the id is not in
        // the view or has another type.
        dicListFragment.progressBar =
                Utils.findRequiredViewAsType(view,
                        R.id.loading,
                        "field 'progressBar'",
                        ProgressBar.class);
        dicListFragment.recyclerView =
                Utils.findRequiredViewAsType(view,
                        R.id.list,
                        "field 'recyclerView'",
                        RecyclerView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call throws because the reference is already cleared.
        // Only this object's reference is dropped, and the fragment's view fields stay set.
        if (this.fragment == null) {
            throw new IllegalStateException(
                    "Bindings already cleared.");
        }
        this.fragment = null;
    }
}
