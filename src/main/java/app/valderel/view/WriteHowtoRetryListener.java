/*
 * Dialog callback that retries posting by calling the fragment's onOptionsItemSelected with the
 * menu item held by the error listener, replaying the original submit action.
 */
package app.valderel.view;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 *     This listener can retry to post contents again.
 */
class WriteHowtoRetryListener implements MaterialDialog.SingleButtonCallback {

    final WriteHowtoErrorListener owner;

    WriteHowtoRetryListener(WriteHowtoErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The item is the one from the failed attempt, so its id selects the same branch again.
        owner.fragment.onOptionsItemSelected(owner.item);
    }
}
