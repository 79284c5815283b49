/*
 * Binder for the last intro page. It assigns the background, three text views and the two action
 * views by id, and attaches to each action view a click listener built from this binder and the
 * fragment. It keeps both action views so unbind can detach their listeners, which relies on the
 * constructor having set them.
 */
package app.valderel.view;

import android.support.design.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class intro_tutorial_6_ViewBinding implements Unbinder {
  private intro_tutorial_6 target;
  private View startTutorialView;
  private View skipTutorialView;

  public intro_tutorial_6_ViewBinding(final intro_tutorial_6 target, View view) {
    this.target = target;
    target.tuto_background = butterknife.internal.Utils.findRequiredViewAsType(view, 2131362186, "field 'tuto_background'", ImageView.class);
    target.content = butterknife.internal.Utils.findRequiredViewAsType(view, 2131361897, "field 'content'", TextView.class);
    target.content_2 = butterknife.internal.Utils.findRequiredViewAsType(view, 2131361899, "field 'content_2'", TextView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    // The raw View is kept as well as the cast field, because attaching the listener and unbind
    // both need it.
    View startTutorialView = butterknife.internal.Utils.findRequiredView(view, 2131362147, "field 'start_tutorial' and method 'start_tutorial'");
    target.start_tutorial = butterknife.internal.Utils.castView(startTutorialView, 2131362147, "field 'start_tutorial'", Button.class);
    this.startTutorialView = startTutorialView;
    startTutorialView.setOnClickListener(new IntroStartClickListener(this, target));
    View skipTutorialView = butterknife.internal.Utils.findRequiredView(view, 2131362133, "field 'skip_tutorial' and method 'skip_tutorial'");
    target.skip_tutorial = butterknife.internal.Utils.castView(skipTutorialView, 2131362133, "field 'skip_tutorial'", TextView.class);
    this.skipTutorialView = skipTutorialView;
    skipTutorialView.setOnClickListener(new SkipTutorialClickListener(this, target));
  }

  @Override
  public void unbind() {
    this.target = null;
    // Clearing the listeners detaches the objects built with this binder and the fragment, so
    // later clicks reach neither.
    this.startTutorialView.setOnClickListener(null);
    this.skipTutorialView.setOnClickListener(null);
  }
}
