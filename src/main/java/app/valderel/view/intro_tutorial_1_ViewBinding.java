/*
 * ButterKnife-style binder that finds the background ImageView by id and assigns it to the
 * fragment; unbind only drops the fragment reference.
 */
package app.valderel.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

public class intro_tutorial_1_ViewBinding implements Unbinder {
  private intro_tutorial_1 target;

  public intro_tutorial_1_ViewBinding(intro_tutorial_1 target, View view) {
    this.target = target;
    target.tuto_background = butterknife.internal.Utils.findRequiredViewAsType(view, 2131362186, "field 'tuto_background'", ImageView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
