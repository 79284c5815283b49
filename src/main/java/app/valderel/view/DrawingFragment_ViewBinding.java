/*
 * Binds DrawingFragment's draw_view to the layout's DrawView with the same id, throwing if it is
 * missing or of another type, and nulls it on unbind, which may run only once.
 */
package app.valderel.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.divyanshu.draw.widget.DrawView;

import app.valderel.R;

public class DrawingFragment_ViewBinding implements Unbinder {
  private DrawingFragment target;

  public DrawingFragment_ViewBinding(DrawingFragment target, View source) {
    this.target = target;

    target.draw_view = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'draw_view'", DrawView.class);
  }

  @Override
  public void unbind() {
    DrawingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.draw_view = null;
  }
}
