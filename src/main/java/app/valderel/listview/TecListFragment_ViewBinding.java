/*
 * Binds TecListFragment's progress bar, write button and recycler view from the inflated layout,
 * and clears them again on unbind. The constructor looks each view up by id and fails when a
 * required id is absent.
 */
package app.valderel.listview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

public class TecListFragment_ViewBinding implements Unbinder {
  private TecListFragment target;

  private View newTechnicView;

  @UiThread
  public TecListFragment_ViewBinding(final TecListFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.new_technic, "field 'new_technic' and method 'new_technic'");
    target.new_technic = Utils.castView(view, R.id.new_technic, "field 'new_technic'", FloatingActionButton.class);
    newTechnicView = view;
    // The listener gets both this binding and the target; unbind later removes it through the
    // saved newTechnicView.
    view.setOnClickListener(new NewTechnicClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TecListFragment target = this.target;
    // A second unbind call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.new_technic = null;
    target.recyclerView = null;

    newTechnicView.setOnClickListener(null);
    newTechnicView = null;
  }
}
