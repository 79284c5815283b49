/*
 * Looks up six required views in the inflated layout, checks that each matches its field's type,
 * and assigns them to ShareDiaryViewFragment's fields; unbind nulls the same fields. No click
 * listeners are set here, because the fragment attaches its own touch listeners to DiaryContent
 * and dv_frame after binding.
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

public class ShareDiaryViewFragment_ViewBinding implements Unbinder {
  private ShareDiaryViewFragment target;

  public ShareDiaryViewFragment_ViewBinding(ShareDiaryViewFragment target, View source) {
    this.target = target;

    target.DiaryTitle = Utils.findRequiredViewAsType(source, R.id.DiaryTitle, "field 'DiaryTitle'", TextView.class);
    target.DiaryContent = Utils.findRequiredViewAsType(source, R.id.DiaryContent, "field 'DiaryContent'", TextView.class);
    target.DiaryDate = Utils.findRequiredViewAsType(source, R.id.DiaryDate, "field 'DiaryDate'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The fragment later hides this view when the removead preference is set.
    target.adView = Utils.findRequiredViewAsType(source, R.id.cauly_adView, "field 'adView'", CaulyAdView.class);
    target.dv_frame = Utils.findRequiredViewAsType(source, R.id.dv_frame, "field 'dv_frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShareDiaryViewFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of nulling the
    // fields again.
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
