/*
 * Binds and unbinds the three EditDiary views. The constructor looks each one up by id in the
 * given root view and assigns it to the fragment's field, and unbind clears those fields and the
 * stored target, so a binding can be cleared only once.
 */
package app.valderel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

public class EditDiary_ViewBinding implements Unbinder {
    private EditDiary target;

    @UiThread
    public EditDiary_ViewBinding(EditDiary target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that message.
        target.diary_title = Utils.findRequiredViewAsType(source, R.id.edit_diary_title, "field 'diary_title'", EditText.class);
        target.diary_content = Utils.findRequiredViewAsType(source, R.id.edit_diary_content, "field 'diary_content'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.edit_diary_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditDiary target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.diary_title = null;
        target.diary_content = null;
        target.progressBar = null;
    }
}
