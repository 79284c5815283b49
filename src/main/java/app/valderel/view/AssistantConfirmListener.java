package app.valderel.view;

class AssistantConfirmListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final Assistant owner;

AssistantConfirmListener(Assistant owner2) {
    owner = owner2;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
    owner.requestRecordPermission();
}
}
