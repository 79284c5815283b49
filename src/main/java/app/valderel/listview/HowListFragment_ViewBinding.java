/*
 * Binds HowListFragment's progress bar, write button and recycler view from the inflated layout,
 * wires the button to new_howto, and undoes all of it on unbind. The constructor looks each view
 * up by id and fails when a required one is missing. It keeps the button view so unbind can detach
 * its click listener.
 */
package app.valderel.listview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.valderel.R;

public class HowListFragment_ViewBinding implements Unbinder {
  private HowListFragment target;

  private View newHowtoView;

  @UiThread
  public HowListFragment_ViewBinding(final HowListFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.new_howto, "field 'new_howto' and method 'new_howto'");
    target.new_howto = Utils.castView(view, R.id.new_howto, "field 'new_howto'", FloatingActionButton.class);
    newHowtoView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // new_howto twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.new_howto();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowListFragment target = this.target;
    // unbind works once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.new_howto = null;
    target.recyclerView = null;

    newHowtoView.setOnClickListener(null);
    newHowtoView = null;
  }
}
