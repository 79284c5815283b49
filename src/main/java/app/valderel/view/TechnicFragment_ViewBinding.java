/*
 * Binds TechnicFragment's required listview from the inflated layout, checking that it is a
 * ListView. unbind clears it, and it may be called only once: a repeated call throws
 * IllegalStateException.
 */
package app.valderel.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

public class TechnicFragment_ViewBinding implements Unbinder {
  private TechnicFragment target;

  public TechnicFragment_ViewBinding(TechnicFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    TechnicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
