/*
 * Routes a click, once the ButterKnife debouncing base class lets it through, to the fragment's
 * setRepeatNo with the clicked view.
 */
package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmRepeatClickListener extends DebouncingOnClickListener {
    final AlarmFragment_ViewBinding binding;
    final AlarmFragment fragment;

    AlarmRepeatClickListener(AlarmFragment_ViewBinding b, AlarmFragment f) {
        binding = b;
        fragment = f;
    }

    @Override
    public void doClick(View view) {
        fragment.setRepeatNo(view);
    }
}
