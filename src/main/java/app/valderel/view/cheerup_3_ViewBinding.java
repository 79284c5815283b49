/*
 * Connects the cheer-up page's views to its methods. The constructor finds three required views in
 * the source view and gives each a click listener that holds both this binding and the target
 * fragment. unbind() detaches those listeners and drops every reference, and it may run only once.
 */
package app.valderel.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

/**
 * Binds the cheer-up page's three clickable views to getlink(), start_tutorial() and
 * skip_tutorial().
 */
public class cheerup_3_ViewBinding implements Unbinder {
    private cheerup_3 target;

    private View linkView;

    private View startTutorialView;

    private View skipTutorialView;

    public cheerup_3_ViewBinding(cheerup_3 target, View source) {
        this.target = target;

        // findRequiredView throws if R.id.link is missing from the layout; the description string
        // names the method in that error.
        linkView = Utils.findRequiredView(source, R.id.link, "method 'getlink'");
        linkView.setOnClickListener(new LinkClickListener(this, target));
        startTutorialView = Utils.findRequiredView(source, R.id.start_tutorial, "method 'start_tutorial'");
        startTutorialView.setOnClickListener(new CheerupTutorialStartListener(this, target));
        skipTutorialView = Utils.findRequiredView(source, R.id.skip_tutorial, "method 'skip_tutorial'");
        skipTutorialView.setOnClickListener(new CheerupTutorialSkipListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind() fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the references they hold to the fragment, so the views no
        // longer keep it alive.
        linkView.setOnClickListener(null);
        linkView = null;
        startTutorialView.setOnClickListener(null);
        startTutorialView = null;
        skipTutorialView.setOnClickListener(null);
        skipTutorialView = null;
    }
}
