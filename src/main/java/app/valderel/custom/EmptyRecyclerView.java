/*
 * RecyclerView that trades visibility with a separate empty-state view, depending on whether its
 * adapter has items. setAdapter moves a single EmptyViewDataObserver from the old adapter to the
 * new one, and that observer calls updateEmptyState on data changes. As a result the visibility
 * follows inserts, removals and full refreshes without the caller doing anything.
 */
package app.valderel.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    /**
     * One observer instance is reused across adapters, which lets setAdapter unregister exactly
     * the object it registered.
     */
    private final AdapterDataObserver dataObserver = new EmptyViewDataObserver(this);

    // Shows the empty view in place of the list while the adapter has no items
    void updateEmptyState() {
        // With no empty view set, or with no adapter, neither view's visibility changes, so the
        // previous state stays.
        if (this.emptyView == null) {
            return;
        }
        if (getAdapter() != null) {
            int itemCount =
                    getAdapter().getItemCount();
            if (itemCount == 0) {
                this.emptyView.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
                return;
            }
            this.emptyView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }
    }

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EmptyRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * This works before or after setAdapter; either order ends with the visibility updated. The
     * empty view it replaces is hidden.
     */
    public void setEmptyView(View view) {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
        this.emptyView = view;
        updateEmptyState();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // The old adapter is unregistered before the swap, so its later changes no longer toggle
        // this view.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.dataObserver);
        }
        // Rechecks at once, because the new adapter may start empty and no change event would fire
        // for that.
        updateEmptyState();
    }
}
