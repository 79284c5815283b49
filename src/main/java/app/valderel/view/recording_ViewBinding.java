/*
 * Looks up the recording fragment's views by id in the inflated layout and assigns mic, adView,
 * noRec and decibel. It attaches MicClickListener and NoRecClickListener to the two clickable
 * views and keeps those views so unbind can detach the listeners. unbind clears every assigned
 * field and may run only once.
 */
package app.valderel.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fsn.cauly.CaulyAdView;

import app.valderel.R;

public class recording_ViewBinding implements Unbinder {
  private recording target;

  private View micView;

  private View noRecView;

  public recording_ViewBinding(final recording target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and uses the description text in its message,
    // so a layout without this view fails at bind time, not at first click.
    view = Utils.findRequiredView(source, R.id.mic, "field 'mic' and method 'mic'");
    target.mic = Utils.castView(view, R.id.mic, "field 'mic'", ImageView.class);
    micView = view;
    view.setOnClickListener(new MicClickListener(this, target));
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", CaulyAdView.class);
    view = Utils.findRequiredView(source, R.id.no_rec, "field 'noRec' and method 'noRec'");
    target.noRec = Utils.castView(view, R.id.no_rec, "field 'noRec'", Button.class);
    noRecView = view;
    view.setOnClickListener(new NoRecClickListener(this, target));
    target.decibel = Utils.findRequiredViewAsType(source, R.id.decibel, "field 'decibel'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    recording target = this.target;
    // A null target means unbind already ran; a second call throws, so the view fields and
    // listeners are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mic = null;
    target.adView = null;
    target.noRec = null;
    target.decibel = null;

    micView.setOnClickListener(null);
    micView = null;
    noRecView.setOnClickListener(null);
    noRecView = null;
  }
}
