/*
 * Binds HowtoFragment's content TextView from the given root view and clears it on unbind; a
 * second unbind throws because the stored target is already null.
 */
package app.valderel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

public class HowtoFragment_ViewBinding implements Unbinder {
    private HowtoFragment target;

    @UiThread
    public HowtoFragment_ViewBinding(HowtoFragment target, View source) {
        this.target = target;

        // Throws if howto_content is absent or is not a TextView.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.howto_content, "field 'contentView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HowtoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView = null;
    }
}
