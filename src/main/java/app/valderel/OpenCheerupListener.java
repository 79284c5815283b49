/*
 * Dialog button callback that launches cheerupActivity as the root of a new task.
 */
package app.valderel;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OpenCheerupListener implements
        MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    OpenCheerupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            MaterialDialog materialDialog,
            DialogAction dialogAction) {
        Intent intent = new Intent(
                this.activity.getApplicationContext(),
                cheerupActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity already in that task, so pressing back
        // from the new screen does not return here.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}
