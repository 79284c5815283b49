/*
 * Binds TotemFragment's two buttons and its ad view from the inflated layout, and routes clicks on
 * the buttons to the StartTotem and StopTotem methods. References to the two clickable views are
 * kept so that unbind can detach their listeners. unbind may run only once: it nulls the target
 * and the fields, then removes both listeners.
 */
package app.valderel.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fsn.cauly.CaulyAdView;

import app.valderel.R;

public class TotemFragment_ViewBinding implements Unbinder {
  private TotemFragment target;

  private View startTotemView;

  private View stopTotemView;

  public TotemFragment_ViewBinding(final TotemFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.StartTotem, "field 'StartTotem' and method 'StartTotem'");
    target.StartTotem = Utils.castView(view, R.id.StartTotem, "field 'StartTotem'", Button.class);
    startTotemView = view;
    // The debouncing listener ignores a repeated click that arrives before the current one has
    // been handled, so a quick double tap posts the notification once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.StartTotem();
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.cauly_adView, "field 'adView'", CaulyAdView.class);
    view = Utils.findRequiredView(source, R.id.StopTotem, "field 'StopTotem' and method 'StopTotem'");
    target.StopTotem = Utils.castView(view, R.id.StopTotem, "field 'StopTotem'", Button.class);
    stopTotemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.StopTotem();
      }
    });
  }

  @Override
  public void unbind() {
    TotemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.StartTotem = null;
    target.adView = null;
    target.StopTotem = null;

    // Removing the listeners drops the fragment reference the anonymous listeners captured through
    // the final target parameter.
    startTotemView.setOnClickListener(null);
    startTotemView = null;
    stopTotemView.setOnClickListener(null);
    stopTotemView = null;
  }
}
