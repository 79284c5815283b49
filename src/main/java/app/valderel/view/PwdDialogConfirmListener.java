package app.valderel.view;

class PwdDialogConfirmListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final SilentModeExitTask owner;

PwdDialogConfirmListener(SilentModeExitTask owner2) {
    owner = owner2;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    owner.assistant.requestRecordPermission();
}
}
