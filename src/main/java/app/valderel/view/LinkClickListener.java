/*
 * Click listener that calls getlink on the cheerup_3 target. Being a DebouncingOnClickListener, it
 * drops a further click that arrives before its re-enable step has run on the main thread.
 */
package app.valderel.view;

import android.view.View;

class LinkClickListener extends butterknife.internal.DebouncingOnClickListener {
    final cheerup_3_ViewBinding binding;

    final cheerup_3 target;

    LinkClickListener(cheerup_3_ViewBinding binding, cheerup_3 target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.getlink();
    }
}
