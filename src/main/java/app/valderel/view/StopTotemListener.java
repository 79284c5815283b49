package app.valderel.view;

import android.view.View;

class StopTotemListener extends butterknife.a.b_2 {
  final TotemFragment_ViewBinding binding;
  final TotemFragment fragment;

  StopTotemListener(TotemFragment_ViewBinding totemFragment_ViewBinding, TotemFragment totemFragment) {
    this.binding = totemFragment_ViewBinding;
    this.fragment = totemFragment;
  }

  @Override
  public void a(View view) {
    // Click callback that only forwards the tap to the fragment's StopTotem.
    this.fragment.StopTotem();
  }
}
