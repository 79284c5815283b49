/*
 * Binder that looks up the background image and three text views by id and stores them on the
 * third intro page. A missing view makes the constructor throw, and unbind clears only the stored
 * fragment.
 */
package app.valderel.view;

import android.support.design.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class intro_tutorial_3_ViewBinding implements Unbinder {
  private intro_tutorial_3 target;

  public intro_tutorial_3_ViewBinding(intro_tutorial_3 target, View view) {
    this.target = target;
    target.tuto_background = butterknife.internal.Utils.findRequiredViewAsType(view, 2131362186, "field 'tuto_background'", ImageView.class);
    target.content = butterknife.internal.Utils.findRequiredViewAsType(view, 2131361897, "field 'content'", TextView.class);
    target.content_2 = butterknife.internal.Utils.findRequiredViewAsType(view, 2131361899, "field 'content_2'", TextView.class);
    // The title id comes from the support design library's R class.
    target.title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
