/*
 * Binder for the fifth intro page that assigns one image and two text views by id, throwing if a
 * required view is missing; unbind releases only the fragment reference.
 */
package app.valderel.view;

import android.support.design.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class intro_tutorial_5_ViewBinding implements Unbinder {
  private intro_tutorial_5 target;

  public intro_tutorial_5_ViewBinding(intro_tutorial_5 target, View view) {
    this.target = target;
    target.tuto_background = butterknife.internal.Utils.findRequiredViewAsType(view, 2131362186, "field 'tuto_background'", ImageView.class);
    target.content = butterknife.internal.Utils.findRequiredViewAsType(view, 2131361897, "field 'content'", TextView.class);
    // The title id comes from the imported design library R class.
    target.title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
