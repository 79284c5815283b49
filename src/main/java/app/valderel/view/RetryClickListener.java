package app.valderel.view;

import com.afollestad.materialdialogs.c;
import com.afollestad.materialdialogs.l;

class RetryClickListener implements l.j {

    final DiaryFragment fragment;

    RetryClickListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Dialog button handler that reopens the ID dialog.
     */
    @Override
    public void a(l dialog, c which) {
        fragment.showIdDialog();
    }
}
