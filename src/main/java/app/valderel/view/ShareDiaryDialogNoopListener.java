package app.valderel.view;

class ShareDiaryDialogNoopListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final ShareDiaryFragment owner;

ShareDiaryDialogNoopListener(ShareDiaryFragment owner2) {
    owner = owner2;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
}
}
