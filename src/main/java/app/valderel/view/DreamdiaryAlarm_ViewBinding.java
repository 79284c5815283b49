/*
 * Fills DreamdiaryAlarm's picker, button, end, radio, rd1 and rd2 fields from a layout and sends
 * clicks on the two buttons to the fragment's methods of the same names. The button views are kept
 * in this binding so unbind can remove their click listeners as well as null the six fields. Like
 * the other bindings, unbind works once and throws IllegalStateException after that.
 */
package app.valderel.view;

import android.support.design.R;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DreamdiaryAlarm_ViewBinding implements Unbinder {
  private DreamdiaryAlarm target;

  private View buttonView;

  private View endView;

  public DreamdiaryAlarm_ViewBinding(final DreamdiaryAlarm target, View source) {
    this.target = target;

    View view;
    target.picker = Utils.findRequiredViewAsType(source, 2131362167, "field 'picker'", TimePicker.class);
    view = Utils.findRequiredView(source, 2131361866, "field 'button' and method 'button'");
    target.button = Utils.castView(view, 2131361866, "field 'button'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step, posted to the main
    // thread, has run, so a fast double tap calls button() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button();
      }
    });
    // R here is android.support.design.R from the imports, so this id comes from that class while
    // the others are plain numbers.
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'end'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", Button.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.end();
      }
    });
    target.radio = Utils.findRequiredViewAsType(source, 2131362084, "field 'radio'", RadioGroup.class);
    target.rd1 = Utils.findRequiredViewAsType(source, 2131362086, "field 'rd1'", RadioButton.class);
    target.rd2 = Utils.findRequiredViewAsType(source, 2131362087, "field 'rd2'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DreamdiaryAlarm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
    target.button = null;
    target.end = null;
    target.radio = null;
    target.rd1 = null;
    target.rd2 = null;

    // Clearing the listeners releases the anonymous classes, which hold the final target captured
    // in the constructor.
    buttonView.setOnClickListener(null);
    buttonView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
