/*
 * A fragment that receives time and date choices from the material picker dialogs through its two
 * listener interfaces. It exposes text and ad view fields that AlarmFragment_ViewBinding sets and
 * clears, and setTime and setRepeatNo are the methods that binding attaches to clickable views.
 */
package app.valderel.view;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fsn.cauly.CaulyAdView;

/**
 * 루딘프 알람
 */

public class AlarmFragment extends Fragment implements com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener,
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    public TextView mTimeText;

    public TextView mRepeatText;

    public TextView mRepeatNoText;

    CaulyAdView adView;

    public void setTime(View v) {
        throw null;
    }

    public void setRepeatNo(View v) {
        throw null;
    }

    @Override
    public void onTimeSet(com.wdullaer.materialdatetimepicker.time.TimePickerDialog view, int hourOfDay, int minute, int second) {
        throw null;
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        throw null;
    }

}
