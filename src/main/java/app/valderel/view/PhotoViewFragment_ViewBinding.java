/*
 * Butter Knife binding for PhotoViewFragment. The constructor finds the required R.id.photo view
 * in source and assigns it to target.photo, and unbind clears both the target reference and the
 * field.
 */
package app.valderel.view;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

public class PhotoViewFragment_ViewBinding implements Unbinder {
    private PhotoViewFragment target;

    public PhotoViewFragment_ViewBinding(PhotoViewFragment target, View source) {
        this.target = target;
        this.target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        PhotoViewFragment target = this.target;
        if (target == null) {
            // A second unbind finds target null and throws, so each binding can be unbound only
            // once.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.photo = null;
        }
    }
}
