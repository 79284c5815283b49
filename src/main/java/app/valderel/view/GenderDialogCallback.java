/*
 * Whichever dialog button it is attached to, it sets the owner's fragment userGender to "male" and
 * only then calls insertUserData.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class GenderDialogCallback implements MaterialDialog.SingleButtonCallback {
  final DiaryGenderDialogListener owner;

  GenderDialogCallback(DiaryGenderDialogListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    owner.fragment.userGender = "male";
    owner.fragment.insertUserData();
  }
}
