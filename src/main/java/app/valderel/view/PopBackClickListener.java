package app.valderel.view;

import com.afollestad.materialdialogs.c;
import com.afollestad.materialdialogs.l;

class PopBackClickListener implements l.j {

    final RegisterResponseListener viewHolder;

    PopBackClickListener(RegisterResponseListener viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Button handler of the registration-success dialog. It calls the activity's fragment manager.
     */
    @Override
    public void a(l dialog, c which) {
        viewHolder.settingFragment.getActivity().getSupportFragmentManager().e();
    }
}
