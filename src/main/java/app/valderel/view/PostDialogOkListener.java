package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PostDialogOkListener implements MaterialDialog.SingleButtonCallback {

    final PostDiaryResponseListener holder;

    PostDialogOkListener(PostDiaryResponseListener holder) {
        this.holder = holder;
    }

    /**
     * The confirm item is enabled again before the back stack is popped, so the write screen does not
     * keep it disabled.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        holder.owner.confirmItem.setEnabled(true);
        holder.owner.fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
