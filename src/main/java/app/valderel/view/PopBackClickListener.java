/*
 * Dialog button callback for a successful registration: it pops the back stack of the activity
 * hosting the settings fragment held by RegisterResponseListener, leaving that screen.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PopBackClickListener implements MaterialDialog.SingleButtonCallback {

    final RegisterResponseListener owner;

    PopBackClickListener(RegisterResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        owner.settingFragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
