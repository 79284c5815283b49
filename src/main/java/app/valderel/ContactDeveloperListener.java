package app.valderel;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The "문의하기" button of the error dialogs: opens a mail to the developer through a chooser.
 */
public class ContactDeveloperListener implements MaterialDialog.SingleButtonCallback {
    final Context context;

    public ContactDeveloperListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        String[] address = {"support@diary-service.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, address);
        intent.putExtra(Intent.EXTRA_SUBJECT, "[오류 신고] 앱 사용 중 에러가 발생합니다.");
        context.startActivity(Intent.createChooser(intent, "Send Email.."));
    }
}
