/*
 * Dialog button callback that, when pressed, has the assistant reached through the given
 * silent-mode exit task request record permission again.
 */
package app.valderel.view;

class AssistantExitPermissionListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final SilentModeExitTask owner;

AssistantExitPermissionListener(SilentModeExitTask owner) {
    this.owner = owner;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    owner.assistant.requestRecordPermission();
}
}
