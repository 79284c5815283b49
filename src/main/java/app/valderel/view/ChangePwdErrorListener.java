/*
 * Reacts to a failed password change with a retry-or-cancel dialog for the changepwd screen. Each
 * button callback is given this listener and reaches the screen through its fragment field.
 */
package app.valderel.view;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * After a failed password change, hides the progress bar and shows a non-cancelable dialog.
 * ChangePwdFailureCancelListener and ChangePwdRetryListener are its callbacks.
 */
class ChangePwdErrorListener implements Response.ErrorListener {
    final changepwd fragment;
    ChangePwdErrorListener(changepwd ch) {
        fragment = ch;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        MaterialDialog.Builder alert = new MaterialDialog.Builder(fragment.getActivity());
        alert.title("변경 실패");
        alert.content("비밀번호 변경에 실패했습니다.\n계속 오류가 발생하면 설정 > 문의하기에서 문의해주세요.");
        alert.positiveText("재시도");
        alert.negativeText("취소");
        alert.onNegative(new ChangePwdFailureCancelListener(this));
        // The user must pick a button: closing the dialog with back or an outside tap would skip
        // the cancel callback that re-enables the input.
        alert.cancelable(false);
        alert.onPositive(new ChangePwdRetryListener(this));
        alert.show();
    }
}
