/*
 * Single-button dialog callback that asks the held DiaryFragment to show its sign-up dialog,
 * whichever dialog or button fired it.
 */
package app.valderel.view;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 *     Dialog callback that opens the sign up dialog of DiaryFragment.
 */
class DiaryFragmentDialogCallback implements MaterialDialog.SingleButtonCallback {

    final DiaryFragment fragment;

    DiaryFragmentDialogCallback(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The DialogAction is not checked, so this runs for any button this callback is registered
        // on.
        fragment.showSignUpDialog();
    }
}
