/*
 * Dialog button callback that makes HowListFragment request the phone permission, whichever dialog
 * action was pressed.
 */
package app.valderel.listview;

class HowDialogConfirmListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback  {
    final HowListFragment fragment;

    HowDialogConfirmListener( HowListFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which ) {
        fragment.requestPhonePermission();
    }
}
