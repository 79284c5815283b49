/*
 * Shows Review's new_review control when the list scrolls up and hides it when it scrolls down,
 * going by the sign of the vertical delta.
 */
package app.valderel.view;

import android.support.v7.widget.RecyclerView;

class ReviewScrollListener extends RecyclerView.OnScrollListener {
    private final Review review;

    ReviewScrollListener(Review f) {
        review = f;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A dy of 0, as in a purely horizontal scroll, leaves the visibility as it was.
        if (dy < 0) {
            // Scrolling up
            review.new_review.show();
        } else if (dy > 0) {
            // Scrolling down
            review.new_review.hide();
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
