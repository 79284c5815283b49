/*
 * ButterKnife binding for WriteTechnicFragment, made when its onCreateView binds the inflated
 * layout. The content and title EditTexts and the progress bar are assigned from the view by id,
 * and unbind nulls all three.
 */
package app.valderel.view;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WriteTechnicFragment_ViewBinding implements Unbinder {
  private WriteTechnicFragment target;

  public WriteTechnicFragment_ViewBinding(WriteTechnicFragment target, View source) {
    this.target = target;

    target.diary_content = Utils.findRequiredViewAsType(source, 2131361925, "field 'diary_content'", EditText.class);
    target.diary_title = Utils.findRequiredViewAsType(source, 2131361926, "field 'diary_title'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, 2131362078, "field 'progressBar'", ProgressBar.class);
  }

  @CallSuper public void unbind() {
    WriteTechnicFragment target = this.target;
    // target is checked and cleared before the fields are touched, so a repeated unbind fails here
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diary_content = null;
    target.diary_title = null;
    target.progressBar = null;
  }
}
