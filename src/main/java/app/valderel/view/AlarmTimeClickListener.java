/*
 * Passes each click that the debouncing base class lets through to AlarmFragment.setTime, handing
 * over the clicked view unchanged.
 */
package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmTimeClickListener extends DebouncingOnClickListener {
    final AlarmFragment_ViewBinding binding;
    final AlarmFragment fragment;

    AlarmTimeClickListener(AlarmFragment_ViewBinding b, AlarmFragment f) {
        binding = b;
        fragment = f;
    }

    @Override
    public void doClick(View view) {
        fragment.setTime(view);
    }
}
