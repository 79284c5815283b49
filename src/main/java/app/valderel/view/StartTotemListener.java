/*
 * Click handler that starts the totem on the fragment. It builds on butterknife's debouncing
 * listener, so rapid repeat clicks can be dropped before doClick.
 */
package app.valderel.view;

import android.view.View;

class StartTotemListener extends butterknife.internal.DebouncingOnClickListener {
  final TotemFragment_ViewBinding binding;
  final TotemFragment fragment;

  StartTotemListener(TotemFragment_ViewBinding totemFragment_ViewBinding, TotemFragment totemFragment) {
    this.binding = totemFragment_ViewBinding;
    this.fragment = totemFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.StartTotem();
  }
}
