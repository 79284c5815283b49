/*
 * Opens the system screen for notification-policy access when the dialog's button is pressed. If
 * starting that screen throws IllegalStateException, a second dialog shows the exception message
 * and offers a contact action.
 */
package app.valderel.view;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class AssistantPolicyClickListener implements MaterialDialog.SingleButtonCallback {

    final Assistant assistant;

    AssistantPolicyClickListener(
            final Assistant assistant) {
        this.assistant = assistant;
    }

    @Override
    public void onClick(final MaterialDialog dialog, final DialogAction which) {
        try{
            Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            assistant.startActivity(intent);
        }catch(IllegalStateException e){
            // Only IllegalStateException is caught. The error dialog is built on the first
            // dialog's context, and its content includes the exception message so it can be
            // captured and sent through the contact button.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(dialog.getContext());
            builder.title("오류 발생");
            builder.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
            builder.positiveText("문의하기");
            builder.onPositive(new app.valderel.ContactDeveloperListener(dialog.getContext()));
            builder.show();
        }
    }
}
