package app.valderel.view;

class AssistantPermissionRetryListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final Assistant owner;

AssistantPermissionRetryListener(Assistant owner2) {
    owner = owner2;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    owner.requestRecordPermission();
}
}
