/*
 * Positive-button callback of the save-success dialog; it re-enables the menu item held by
 * SaveDiaryResponseListener and pops the fragment back stack, leaving the write screen.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SaveDialogOkListener implements MaterialDialog.SingleButtonCallback {
    final SaveDiaryResponseListener holder;

    SaveDialogOkListener(SaveDiaryResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        holder.item.setEnabled(true);

        holder.fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
