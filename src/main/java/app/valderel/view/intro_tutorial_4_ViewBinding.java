/*
 * Binder that assigns the fourth intro page's background image and three text views by id.
 * findRequiredViewAsType throws when a view is absent or of the wrong type, and unbind clears just
 * the fragment reference.
 */
package app.valderel.view;

import android.support.design.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class intro_tutorial_4_ViewBinding implements Unbinder {
  private intro_tutorial_4 target;

  public intro_tutorial_4_ViewBinding(intro_tutorial_4 target, View view) {
    this.target = target;
    target.tuto_background = butterknife.internal.Utils.findRequiredViewAsType(view, 2131362186, "field 'tuto_background'", ImageView.class);
    target.content = butterknife.internal.Utils.findRequiredViewAsType(view, 2131361897, "field 'content'", TextView.class);
    target.content_2 = butterknife.internal.Utils.findRequiredViewAsType(view, 2131361899, "field 'content_2'", TextView.class);
    // Uses the design library's R.id.title rather than a numeric id.
    target.title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
