/*
 * Runs the review screen's new_review action when its bound view is clicked; the base class drops
 * rapid repeat clicks first.
 */
package app.valderel.view;

import android.view.View;

class ReviewNewClickListener extends butterknife.internal.DebouncingOnClickListener {
final Review_ViewBinding owner;
final Review review;

ReviewNewClickListener(Review_ViewBinding owner, Review review) {
    this.owner = owner;
    this.review = review;
}

@Override
public void doClick(View view) {
    review.new_review();
}
}
