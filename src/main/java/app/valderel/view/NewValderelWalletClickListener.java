package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler of the wallet text: calls newludinf.wallet().
 */
class NewValderelWalletClickListener extends DebouncingOnClickListener {
    final newludinf_ViewBinding binding;
    final newludinf fragment;

    NewValderelWalletClickListener(newludinf_ViewBinding binding, newludinf fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.wallet();
    }
}
