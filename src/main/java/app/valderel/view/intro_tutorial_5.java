/*
 * Fifth intro page following the same flow as the others: read optional arguments, inflate and
 * bind the layout, set full screen on the hosting activity and load the background image with
 * Glide.
 */
package app.valderel.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

public class intro_tutorial_5 extends Fragment {
  TextView content;
  TextView title;
  ImageView tuto_background;

  public intro_tutorial_5() {
  }

  private String param1;
  private String param2;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      this.param1 = getArguments().getString("param1");
      this.param2 = getArguments().getString("param2");
    }
  }

  View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(2131492942, container, false);
    // Assigns content, title and tuto_background; it must precede the Glide call that uses
    // tuto_background.
    ButterKnife.bind(this, this.rootView);
    // The full-screen flag applies to the whole activity window.
    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Glide loads asynchronously and ties the request to this fragment, so the request follows the
    // fragment's lifecycle.
    Glide.with(this)
        .load(Integer.valueOf(2131689473))
        .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(this.tuto_background));
    return this.rootView;
  }
}
