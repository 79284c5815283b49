package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * After the birth date, asks for the sex; either choice is kept in userGender (DiaryPostRequest
 * sends it as sex) and the user data is sent.
 */
class DiaryGenderDialogListener implements MaterialDialog.SingleButtonCallback {
    final DiaryFragment fragment;

    DiaryGenderDialogListener(DiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        new MaterialDialog.Builder(fragment.getActivity())
                .title("유저정보 등록")
                .content("성별을 선택해주세요.")
                .positiveText("남성")
                .negativeText("여성")
                .cancelable(false)
                .onPositive(new GenderDialogCallback(this))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        fragment.userGender = "female";
                        fragment.insertUserData();
                    }
                })
                .show();
    }
}
