/*
 * Dialog button callback that re-enables the menu item held by the SaveErrorListener it was built
 * with; it ignores the dialog and action passed in.
 */
package app.valderel.view;

class EnableButtonListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final SaveErrorListener listener;

    EnableButtonListener(SaveErrorListener owner) {
        listener = owner;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        listener.menuItem.setEnabled(true);
    }
}
