/*
 * Dialog button callback for DiaryFragment that reopens the fragment's id dialog through
 * showIdDialog, ignoring which dialog and button fired.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class RetryClickListener implements MaterialDialog.SingleButtonCallback {

    final DiaryFragment fragment;

    RetryClickListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        fragment.showIdDialog();
    }
}
