package app.valderel.view;

class AssistantDismissListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final Assistant owner;

AssistantDismissListener(Assistant owner2) {
    owner = owner2;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    owner.requestRecordPermission();
}
}
