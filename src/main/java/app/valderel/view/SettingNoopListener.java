/*
 * A settings-dialog button callback whose body is empty, so clicking it only dismisses the dialog
 * as usual.
 */
package app.valderel.view;

class SettingNoopListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
final setting owner;

SettingNoopListener(setting owner) {
    this.owner = owner;
}

@Override
public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
}
}
