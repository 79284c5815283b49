package app.valderel.view;

class AssistantExitPermissionListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final SilentModeExitTask owner;

AssistantExitPermissionListener(SilentModeExitTask owner2) {
    owner = owner2;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    owner.assistant.requestRecordPermission();
}
}
