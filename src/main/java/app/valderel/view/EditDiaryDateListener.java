/*
 * Takes the date picked for a diary, warns with a toast that saving will change the diary's date,
 * and stores it in the EditDiary's diaryDate.
 */
package app.valderel.view;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.Toast;

class EditDiaryDateListener implements DatePickerDialog.OnDateSetListener {
  final EditDiary diary;

  EditDiaryDateListener(EditDiary diary) {
    this.diary = diary;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

    Toast.makeText(this.diary.getActivity(), "저장 시 일기장의 작성 일자가 " + year + "년" + (month + 1) + "월" + dayOfMonth + "일로 변경됩니다.", Toast.LENGTH_LONG).show();
    // DatePicker months start at 0, hence +1; nothing is zero-padded, so month index 2 and day 5
    // give year-3-5.
    this.diary.diaryDate = year + "-" + (month + 1) + "-" + dayOfMonth;
    Log.d("TESTTEST", "mParam5 = " + this.diary.diaryDate);

  }
}
