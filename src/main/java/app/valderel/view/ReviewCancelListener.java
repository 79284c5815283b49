/*
 * Acts as a MaterialDialog button callback for Review whose onClick runs no code, so pressing that
 * button changes no app state.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ReviewCancelListener implements MaterialDialog.SingleButtonCallback {
    private final Review review;

    ReviewCancelListener(Review f) {
        review = f;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Do nothing
    }
}
