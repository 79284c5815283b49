/*
 * Retries by replaying the menu selection: it calls the fragment's onOptionsItemSelected with the
 * MenuItem stored in the WriteErrorListener, so the same menu handling runs again.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class WriteTechnicRetryListener implements MaterialDialog.SingleButtonCallback {
    final WriteErrorListener holder;

    WriteTechnicRetryListener(WriteErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        holder.fragment.onOptionsItemSelected(holder.item);
    }
}
