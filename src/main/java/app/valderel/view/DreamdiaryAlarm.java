/*
 * Holds a time picker, two buttons and a radio group with two options, which
 * DreamdiaryAlarm_ViewBinding fills and sends button clicks to.
 */
package app.valderel.view;

import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

public class DreamdiaryAlarm extends Fragment{

    TimePicker picker;
    Button button;
    Button end;

    RadioGroup radio;
    RadioButton rd1;
    RadioButton rd2;

    public void button(){
        throw null;
    }

    public void end(){
        throw null;
    }
}
