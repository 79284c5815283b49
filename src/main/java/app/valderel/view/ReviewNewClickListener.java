package app.valderel.view;

import android.view.View;

class ReviewNewClickListener extends butterknife.internal.DebouncingOnClickListener {
final Review_ViewBinding owner;
final Review review;

ReviewNewClickListener(Review_ViewBinding owner2, Review review2) {
    owner = owner2;
    review = review2;
}

@Override
public void doClick(View view) {
    review.new_review();
}
}
