/*
 * Maps the chosen radio button to a pair of detection thresholds on the Assistant fragment. A
 * short toast describes the choice, such as a bed that carries vibration against one that absorbs
 * it.
 */
package app.valderel.view;

import android.widget.RadioGroup;
import android.widget.Toast;

class RadioTypeListener implements RadioGroup.OnCheckedChangeListener {
  final Assistant assistant;

  RadioTypeListener(Assistant assistant) {
    this.assistant = assistant;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // The three fixed ids set clap/amplitude thresholds of 90/300, 25/300 and 20/150. Any other
    // id, such as -1 after the check is cleared, leaves both values unchanged.
    if (this.assistant.radiotype.getCheckedRadioButtonId() == 2131362187) {
      Toast.makeText(this.assistant.getActivity(), "Type A : 팔을 떨어트렸을때 진동의 파장이 있는 침대", Toast.LENGTH_SHORT).show();
      this.assistant.clapThreshold = 90;
      this.assistant.amplitudeThreshold = 300;
    } else if (this.assistant.radiotype.getCheckedRadioButtonId() == 2131362188) {
      Toast.makeText(this.assistant.getActivity(), "Type B : 팔을 떨어트렸을때 진동이 그 자리에서 묻히는 침대", Toast.LENGTH_SHORT).show();
      this.assistant.clapThreshold = 25;
      this.assistant.amplitudeThreshold = 300;
    } else if (this.assistant.radiotype.getCheckedRadioButtonId() == 2131362189) {
      Toast.makeText(this.assistant.getActivity(), "초민감", Toast.LENGTH_SHORT).show();
      this.assistant.clapThreshold = 20;
      this.assistant.amplitudeThreshold = 150;
    }
  }
}
