/*
 * Third intro page: inflates its layout, binds four views, sets full screen on the activity
 * window, loads the background image with Glide and fills content_2 with HTML-styled text.
 */
package app.valderel.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

public class intro_tutorial_3 extends Fragment {
  TextView content;
  TextView content_2;
  TextView title;
  ImageView tuto_background;

  public intro_tutorial_3() {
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
    this.rootView = inflater.inflate(2131492940, container, false);
    // This must run before the Glide call and setText below, because both use views it assigns.
    ButterKnife.bind(this, this.rootView);
    // The full-screen flag is set on the whole activity window.
    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    Glide.with(this)
        .load(Integer.valueOf(2131689473))
        .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(this.tuto_background));

    // Html.fromHtml turns the <b><i> tags into bold italic spans around the percentage; the rest
    // stays plain text.
    this.content_2.setText(Html.fromHtml(
        "하지만 자각몽의 진입장벽은 낮지 않습니다. 루딘프 앱을 설치하고 자각몽에 도전한 유저 중 <b><i>93%</i></b> 이상은 도전 도중 이탈했습니다."));
    return this.rootView;
  }
}
