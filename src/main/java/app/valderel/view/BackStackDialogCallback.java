package app.valderel.view;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * "확인" of the dialog that confirms a posted behaviour technique: goes back to the list.
 */
class BackStackDialogCallback implements MaterialDialog.SingleButtonCallback {
    final HowtoPostListener listener;

    BackStackDialogCallback(HowtoPostListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        listener.fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
