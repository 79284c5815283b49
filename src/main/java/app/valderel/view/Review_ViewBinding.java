package app.valderel.view;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;
import app.valderel.custom.EmptyRecyclerView;

/**
 * Binds Review's write button (with its click), list and progress bar; unbind clears them.
 */
public class Review_ViewBinding implements Unbinder {
  private Review target;

  private View newReviewView;

  public Review_ViewBinding(Review target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.new_review, "field 'new_review' and method 'new_review'");
    target.new_review = Utils.castView(view, R.id.new_review, "field 'new_review'", FloatingActionButton.class);
    newReviewView = view;
    view.setOnClickListener(new ReviewNewClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Review target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_review = null;
    target.recyclerView = null;
    target.progressBar = null;

    newReviewView.setOnClickListener(null);
    newReviewView = null;
  }
}
