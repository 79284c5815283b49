/*
 * Binder that finds five views by id and assigns them to the second intro page's fields. Each
 * lookup throws if its view is missing, and unbind only clears the fragment reference.
 */
package app.valderel.view;

import android.support.design.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class intro_tutorial_2_ViewBinding implements Unbinder {
  private intro_tutorial_2 target;

  public intro_tutorial_2_ViewBinding(intro_tutorial_2 target, View view) {
    this.target = target;
    target.tuto_background = butterknife.internal.Utils.findRequiredViewAsType(view, 2131362186, "field 'tuto_background'", ImageView.class);
    target.content = butterknife.internal.Utils.findRequiredViewAsType(view, 2131361897, "field 'content'", TextView.class);
    target.content_dream = butterknife.internal.Utils.findRequiredViewAsType(view, 2131361901, "field 'content_dream'", TextView.class);
    // The title id comes from the support design library's R class imported above, unlike the
    // numeric ids.
    target.title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.content_3 = butterknife.internal.Utils.findRequiredViewAsType(view, 2131361900, "field 'content_3'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
