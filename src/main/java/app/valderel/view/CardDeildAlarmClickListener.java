package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler of an AddFunctions card: calls AddFunctions.deild_alarm().
 */
class CardDeildAlarmClickListener extends DebouncingOnClickListener {
    final AddFunctions_ViewBinding binding;
    final AddFunctions fragment;

    CardDeildAlarmClickListener(AddFunctions_ViewBinding binding, AddFunctions fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.deild_alarm();
    }
}
