/*
 * A button callback for the share-diary dialog whose body is empty, so clicking it only dismisses
 * the dialog.
 */
package app.valderel.view;

class ShareDiaryDialogNoopListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final ShareDiaryFragment owner;

ShareDiaryDialogNoopListener(ShareDiaryFragment owner) {
    this.owner = owner;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
}
}
