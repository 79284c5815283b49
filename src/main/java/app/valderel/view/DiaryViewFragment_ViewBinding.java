/*
 * Connects DiaryViewFragment's view fields to the views in its inflated layout and clears them
 * again. The constructor looks up six views by id in the given source view. Each must exist and
 * have the stated type, and the quoted field name only appears in the exception thrown otherwise.
 * unbind nulls the same six fields. It works once: it drops its target first and throws
 * IllegalStateException if called again.
 */
package app.valderel.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fsn.cauly.CaulyAdView;

import app.valderel.R;

public class DiaryViewFragment_ViewBinding implements Unbinder {
  private DiaryViewFragment target;

  public DiaryViewFragment_ViewBinding(DiaryViewFragment target, View source) {
    this.target = target;

    target.DiaryTitle = Utils.findRequiredViewAsType(source, R.id.DiaryTitle, "field 'DiaryTitle'", TextView.class);
    target.DiaryContent = Utils.findRequiredViewAsType(source, R.id.DiaryContent, "field 'DiaryContent'", TextView.class);
    target.DiaryDate = Utils.findRequiredViewAsType(source, R.id.DiaryDate, "field 'DiaryDate'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", CaulyAdView.class);
    target.dv_frame = Utils.findRequiredViewAsType(source, R.id.dv_frame, "field 'dv_frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DiaryViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DiaryTitle = null;
    target.DiaryContent = null;
    target.DiaryDate = null;
    target.progressBar = null;
    target.adView = null;
    target.dv_frame = null;
  }
}
