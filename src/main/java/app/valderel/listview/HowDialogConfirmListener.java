package app.valderel.listview;

/**
 * Ignores the dialog and button arguments and always asks the fragment to request the phone
 * permission.
 */
class HowDialogConfirmListener implements com.afollestad.materialdialogs.l.j  {
    final HowListFragment fragment;

    HowDialogConfirmListener( HowListFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void a( com.afollestad.materialdialogs.l dialog, com.afollestad.materialdialogs.c which ) {
        fragment.requestPhonePermission();
    }
}
