/*
 * Fills WriteHowtoFragment's description, title and progress bar fields from the inflated view
 * when ButterKnife.bind creates this binding, and nulls them in unbind. findRequiredViewAsType
 * throws if an id is missing or has the wrong view type. unbind throws on a second call because
 * the target is cleared on the first.
 */
package app.valderel.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

public class WriteHowtoFragment_ViewBinding implements Unbinder {
  private WriteHowtoFragment target;

  public WriteHowtoFragment_ViewBinding(WriteHowtoFragment target, View source) {
    this.target = target;

    target.diary_content = Utils.findRequiredViewAsType(source, R.id.diary_content, "field 'diary_content'", EditText.class);
    target.diary_title = Utils.findRequiredViewAsType(source, R.id.diary_title, "field 'diary_title'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WriteHowtoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diary_content = null;
    target.diary_title = null;
    target.progressBar = null;
  }
}
