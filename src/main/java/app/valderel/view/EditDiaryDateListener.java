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
  public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {

    Toast.makeText(this.diary.getActivity(), "저장 시 일기장의 작성 일자가 " + i + "년" + (i2 + 1) + "월" + i3 + "일로 변경됩니다.", Toast.LENGTH_LONG).show();
    this.diary.diaryDate = i + "-" + (i2 + 1) + "-" + i3;
    Log.d("TESTTEST", "mParam5 = " + this.diary.diaryDate);

  }
}
