package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PopBackClickListener implements MaterialDialog.SingleButtonCallback {

    final RegisterResponseListener viewHolder;

    PopBackClickListener(RegisterResponseListener viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Button handler of the registration-success dialog. It calls the activity's fragment manager.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        viewHolder.settingFragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
