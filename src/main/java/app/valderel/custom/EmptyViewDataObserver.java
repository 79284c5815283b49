/*
 * Adapter observer that makes its EmptyRecyclerView recheck the empty state after full changes,
 * insertions and removals.
 */
package app.valderel.custom;

import android.support.v7.widget.RecyclerView;

class EmptyViewDataObserver extends RecyclerView.AdapterDataObserver {
    final EmptyRecyclerView emptyRecyclerView;

    EmptyViewDataObserver(EmptyRecyclerView emptyRecyclerView) {
        this.emptyRecyclerView = emptyRecyclerView;
    }

    /**
     * Range updates and moves are not overridden because they leave the item count unchanged.
     */
    @Override
    public void onChanged() {
        this.emptyRecyclerView.updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.emptyRecyclerView.updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.emptyRecyclerView.updateEmptyState();
    }
}
