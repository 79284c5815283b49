/*
 * Dialog button callback that calls the owning assistant's record-permission request on every
 * press, ignoring which dialog action was chosen.
 */
package app.valderel.view;

class AssistantPermissionRetryListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final Assistant owner;

AssistantPermissionRetryListener(Assistant owner) {
    this.owner = owner;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    owner.requestRecordPermission();
}
}
