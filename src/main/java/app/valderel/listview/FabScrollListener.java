package app.valderel.listview;

import android.support.v7.widget.RecyclerView;

class FabScrollListener extends RecyclerView.OnScrollListener {
    final TecListFragment fragment;

    FabScrollListener(TecListFragment fragment) {
        this.fragment = fragment;
    }

    // Shows the button when scrolling up and hides it when scrolling down
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy is zero on layout passes without scrolling, so the button then keeps its state.
        if (dy < 0) {
            this.fragment.new_technic.show();
        } else if (dy > 0) {
            this.fragment.new_technic.hide();
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
