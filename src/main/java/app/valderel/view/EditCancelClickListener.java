package app.valderel.view;

import com.afollestad.materialdialogs.c;
import com.afollestad.materialdialogs.l;

class EditCancelClickListener implements l.j {

    final PostDiaryResponseListener holder;

    EditCancelClickListener(PostDiaryResponseListener holder) {
        this.holder = holder;
    }

    /**
     * The holder is enabled again before the fragment manager call, so cancelling does not leave
     * it disabled.
     */
    @Override
    public void a(l dialog, c which) {
        holder.owner.holder.setEnabled(true);
        holder.owner.fragment.getActivity().getSupportFragmentManager().e();
    }
}
