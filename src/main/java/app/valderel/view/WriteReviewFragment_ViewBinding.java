/*
 * ButterKnife binding for WriteReviewFragment. The constructor looks up the content EditText and
 * the progress bar in the given view by id and assigns them to the fragment's fields, and unbind
 * clears both fields.
 */
package app.valderel.view;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WriteReviewFragment_ViewBinding implements Unbinder {
  private WriteReviewFragment target;

  public WriteReviewFragment_ViewBinding(WriteReviewFragment target, View source) {
    this.target = target;

    target.diary_content = Utils.findRequiredViewAsType(source, 2131361925, "field 'diary_content'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, 2131362078, "field 'progressBar'", ProgressBar.class);
  }

  @CallSuper public void unbind() {
    WriteReviewFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diary_content = null;
    target.progressBar = null;
  }
}
