/*
 * Debounced click listener, built with the cheerup_3 view binding and fragment, that calls
 * skip_tutorial on that fragment; DebouncingOnClickListener drops rapid repeat clicks.
 */
package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheerupTutorialSkipListener extends DebouncingOnClickListener {
    final cheerup_3_ViewBinding binding;
    final cheerup_3 fragment;

    CheerupTutorialSkipListener(cheerup_3_ViewBinding binding, cheerup_3 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.skip_tutorial();
    }
}
