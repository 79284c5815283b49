package app.valderel.view;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * "확인" of the dialog that confirms a posted technique: enables the submit item again and goes
 * back to the technique list.
 */
class DialogOkCallback implements MaterialDialog.SingleButtonCallback {
    final WriteTechnicResponseListener listener;

    DialogOkCallback(WriteTechnicResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        listener.item.setEnabled(true);
        listener.fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
