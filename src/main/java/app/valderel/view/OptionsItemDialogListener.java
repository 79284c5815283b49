/*
 * Dialog button callback owned by a SaveErrorListener; on click it passes that listener's stored
 * menu item back to its fragment's onOptionsItemSelected, which re-runs the menu action.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OptionsItemDialogListener implements MaterialDialog.SingleButtonCallback {
    final SaveErrorListener holder;

    OptionsItemDialogListener(SaveErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        holder.fragment.onOptionsItemSelected(holder.menuItem);
    }
}
