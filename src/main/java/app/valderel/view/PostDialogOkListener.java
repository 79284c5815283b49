package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PostDialogOkListener implements MaterialDialog.SingleButtonCallback {

    final PostDiaryResponseListener holder;

    PostDialogOkListener(PostDiaryResponseListener holder) {
        this.holder = holder;
    }

    /**
     * The holder is enabled again before the fragment manager call, so cancelling does not leave
     * it disabled.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        holder.owner.holder.setEnabled(true);
        holder.owner.fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
