/*
 * Assigns TecFragment's required contentView from the inflated layout and fails at bind time if
 * that id is missing. unbind nulls the field and throws if it is called a second time.
 */
package app.valderel.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

public class TecFragment_ViewBinding implements Unbinder {
  private TecFragment target;

  public TecFragment_ViewBinding(TecFragment target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    TecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
  }
}
