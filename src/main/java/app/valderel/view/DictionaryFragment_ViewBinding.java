/*
 * Binds DictionaryFragment's contentView to the layout view with id content and nulls it on
 * unbind; a second unbind throws IllegalStateException because the target is dropped first.
 */
package app.valderel.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

public class DictionaryFragment_ViewBinding implements Unbinder {
  private DictionaryFragment target;

  public DictionaryFragment_ViewBinding(DictionaryFragment target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    DictionaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
  }
}
