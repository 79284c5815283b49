/*
 * Confirm-button handler for the edit-success dialog. It re-enables the saved menu item, pops two
 * back-stack entries to leave the edit flow, and then loads an ad unless the "removead" preference
 * is set.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class UpdateDoneCallback implements MaterialDialog.SingleButtonCallback {
    final EditDiaryResponseListener owner;

    UpdateDoneCallback(EditDiaryResponseListener owner) {
        this.owner = owner;
    }

    public void onClick(MaterialDialog dialog, DialogAction which) {
        owner.item.setEnabled(true);
        owner.diary.getActivity().getSupportFragmentManager().popBackStack();
        // Each call queues the removal of one entry, so two calls go back two screens.
        owner.diary.getActivity().getSupportFragmentManager().popBackStack();

        SharedPreferences pref = owner.diary.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        // The default false means an ad loads when the key has never been written.
        boolean isAdRemoved = pref.getBoolean("removead", false);
        if (!isAdRemoved) {
            owner.diary.loadAd();
        }
    }
}
