/*
 * Binds TutorialFragment's background image, two quest text views and the check_tutorial button
 * from the inflated layout, and routes button clicks to check_tutorial(). A missing id or a view
 * of the wrong type throws during the constructor. unbind nulls the fields and the button's
 * listener, and may be called only once.
 */
package app.valderel.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.valderel.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  private View checkTutorialView;

  public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
    this.target = target;

    View view;
    target.tuto_background = Utils.findRequiredViewAsType(source, R.id.tuto_background, "field 'tuto_background'", ImageView.class);
    target.quest_title = Utils.findRequiredViewAsType(source, R.id.quest_title, "field 'quest_title'", TextView.class);
    target.quest_content = Utils.findRequiredViewAsType(source, R.id.quest_content, "field 'quest_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_tutorial, "field 'check_tutorial' and method 'check_tutorial'");
    target.check_tutorial = Utils.castView(view, R.id.check_tutorial, "field 'check_tutorial'", Button.class);
    checkTutorialView = view;
    // The debouncing listener ignores a repeated tap that arrives before the current one has been
    // handled, so check_tutorial() runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check_tutorial();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuto_background = null;
    target.quest_title = null;
    target.quest_content = null;
    target.check_tutorial = null;

    // Removing the listener releases the fragment that the anonymous listener captured through the
    // final target parameter.
    checkTutorialView.setOnClickListener(null);
    checkTutorialView = null;
  }
}
