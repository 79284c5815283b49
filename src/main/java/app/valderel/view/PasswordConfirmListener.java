/*
 * Handles the second password entry during sign-up. A match with the first entry stores the
 * password, marks the fragment as logged in and shows a welcome dialog. A mismatch sends the user
 * back to the first password dialog.
 */
package app.valderel.view;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirms a password by comparing the second entry against DiaryFragment.signUpPassword.
 */
class PasswordConfirmListener implements MaterialDialog.InputCallback {

    final DiaryFragment diaryFragment;

    PasswordConfirmListener(
            final DiaryFragment diaryFragment) {
        this.diaryFragment = diaryFragment;
    }

    @Override
    public void onInput(final MaterialDialog dialog, final CharSequence input) {
        // Both the compared value and the stored value are the trimmed input, so leading and
        // trailing spaces are ignored. If signUpPassword is null, equals returns false and the
        // mismatch branch runs.
        if (input.toString().trim().equals(DiaryFragment.signUpPassword)) {
            diaryFragment.prefsEditor.putString("password", input.toString().trim());
            diaryFragment.prefsEditor.apply();
            // A loginStatus of 1 marks the fragment as logged in. The preferences write above is
            // applied asynchronously, but the in-memory preferences already hold the new password.
            diaryFragment.loginStatus = 1;

            MaterialDialog.Builder builder = new MaterialDialog.Builder(diaryFragment.getActivity());
            builder.title("환영합니다!");
            builder.content(diaryFragment.prefs.getString("name", "회원") + "님, 루딘프에 오신 것을 환영합니다!\n" +
                    "이제 일기장을 작성하실 수 있습니다, 앱에서 작성한 일기장은 폰 내부 저장소가 아닌 루딘프 서버에 저장되어 폰을 바꿔도 직접 일기장을 삭제하기 전까지는 절대 일기장이 사라지지 않습니다.\n" +
                    "\n" +
                    "루딘프는 개인정보보호법 제29조에 따라 다음과 같이 안전성 확보에 필요한 기술적/관리적 및 물리적 조치를 하고 있습니다. " +
                    "이용자의 비밀번호는 암호화 되어 저장 및 관리되고 있어, 본인만이 알 수 있으며 중요한 데이터는 파일 및 전송 데이터를 암호화 하거나 " +
                    "파일 잠금 기능을 사용하는 등의 별도 보안기능을 사용하고 있고, 개인정보를 처리하는 데이터베이스시스템에 대한 접근권한의 부여,변경,말소를 " +
                    "통하여 개인정보에 대한 접근통제를 위하여 필요한 조치를 하고 있으며 침입차단시스템을 이용하여 외부로부터의 무단 접근을 통제하고 있습니다.");
            builder.positiveText("확인");
            builder.show();

            diaryFragment.textView2.setText("첫번째 꿈일기를 작성해보세요\n" +
                    "저장한 꿈일기는 계정에 저장됩니다.");
        } else {
            Toast.makeText(diaryFragment.getActivity(), "비밀번호가 일치하지 않습니다.\n" +
                            "비밀번호를 처음부터 다시 입력해 주세요.",
                    Toast.LENGTH_LONG).show();
            // showPasswordDialog restarts from the first entry, not just the confirmation,
            // matching the toast's request to enter the password again from the beginning.
            diaryFragment.showPasswordDialog();
        }
    }
}
