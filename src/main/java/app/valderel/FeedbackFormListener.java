/*
 * Dialog button callback that opens a fixed feedback web form in whichever installed app handles
 * ACTION_VIEW for that address.
 */
package app.valderel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FeedbackFormListener implements
        MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    FeedbackFormListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            MaterialDialog materialDialog,
            DialogAction dialogAction) {
        Intent intent;
        (intent = new Intent(
                Intent.ACTION_VIEW))
                .setData(Uri.parse(
                        "https://feedback.example/form"));
        // When no installed app can view the address, startActivity throws
        // ActivityNotFoundException, which is only printed here, so the click does nothing visible
        // instead of crashing.
        try {
            this.activity.startActivity(intent);
        } catch (
                ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
