/*
 * Last intro page, where the user starts or skips the guide. Its view setup matches the other
 * pages. Both action methods write an int under the key tutorial in the Valderel preferences file,
 * 1 to start or -1 to skip, and then launch MainActivity in a cleared task. The view binding class
 * attaches the click listeners to the two action views.
 */
package app.valderel.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import app.valderel.MainActivity;

public class intro_tutorial_6 extends Fragment {
  TextView content;
  TextView content_2;
  TextView skip_tutorial;
  Button start_tutorial;
  TextView title;
  ImageView tuto_background;

  public intro_tutorial_6() {
  }

  private String param1;
  private String param2;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, param1 and param2 stay null.
    if (getArguments() != null) {
      this.param1 = getArguments().getString("param1");
      this.param2 = getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(2131492943, container, false);
    ButterKnife.bind(this, this.rootView);
    // The full-screen flag stays on the activity window after this fragment.
    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    Glide.with(this)
        .load(Integer.valueOf(2131689473))
        .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(this.tuto_background));
    return this.rootView;
  }

  public void skip_tutorial() {
    Toast.makeText(getActivity(), "가이드가 스킵되었습니다", Toast.LENGTH_SHORT).show();
    // apply() updates memory at once and writes to disk in the background.
    SharedPreferences.Editor editor = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
    // Skipping stores -1, while start_tutorial stores 1 under the same key and preferences file.
    editor.putInt("tutorial", -1);
    editor.apply();
    // The write comes before startActivity, so the new value is already in the in-memory
    // preferences when MainActivity starts.
    Intent intent = new Intent(getActivity(), MainActivity.class);
    // Start MainActivity as a fresh task
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  public void start_tutorial() {
    Toast.makeText(getActivity(), "가이드를 시작합니다", Toast.LENGTH_SHORT).show();
    SharedPreferences.Editor editor = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit();
    // Same steps as skip_tutorial except for the toast text and the stored value, 1.
    editor.putInt("tutorial", 1);
    editor.apply();
    Intent intent = new Intent(getActivity(), MainActivity.class);
    // NEW_TASK combined with CLEAR_TASK finishes the activities in the current task, so back does
    // not return to these pages.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  View rootView;
}
