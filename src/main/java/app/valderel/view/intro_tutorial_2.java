/*
 * Second intro page with two counter lines, one for travelers and one for dream trips.
 * onCreateView binds the views, sets full screen, loads the background and sends two GET requests
 * whose replies go to separate listener classes. Each show method bumps its counter, redraws its
 * line and schedules a follow-up task on the shared Timer after a random delay. A per-line call
 * count ends each chain.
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

import com.android.volley.Request;
import com.bumptech.glide.Glide;

import app.valderel.R;
import butterknife.ButterKnife;

import java.util.Timer;

public class intro_tutorial_2 extends Fragment {
  TextView content;
  TextView content_3;
  TextView content_dream;
  TextView title;
  ImageView tuto_background;
  /**
   * Values displayed in the two lines; each show call adds 1 before drawing.
   */
  int travelerCount = 0;
  int dreamTotal = 0;
  /**
   * Call counters that cap each chain, kept apart from the displayed totals.
   */
  int travelerMessageCount = 0;
  int dreamMessageCount = 0;
  View rootView;
  // One timer runs both count-ups; it stops when the fragment is destroyed.
  final Timer timer = new Timer();
  private String param1;
  private String param2;

  public intro_tutorial_2() {
  }

  // Counts up and reschedules itself after a random delay, at most 50 times
  public void showTravelerMessage() {
    travelerCount = this.travelerCount + 1;
    // Calls 1 to 49 update the text and reschedule. Call 50 still raises both counts but shows
    // nothing and schedules nothing, which ends the chain.
    int messageCount = this.travelerMessageCount + 1;
    this.travelerMessageCount = messageCount;

    // After onDestroy cancels the timer, schedule throws IllegalStateException, and the catch
    // below absorbs it so a late call does not crash.
    try {
      if (messageCount < 50) {
        this.content.setText(Html.fromHtml(
            "현재 <b><i>" + String.valueOf(this.travelerCount) + "</i></b> 명의 여행가가 당신의 꿈 여행과 함께하고 있습니다."));

        // The delay is 6000 ms plus up to 15000 ms, so 6 to 21 seconds; for example, Math.random()
        // of 0.4 gives 12000 ms.
        int random = (int) (6000.0d + (Math.random() * 15000.0d));
        timer.schedule(new IntroTravelerCountUpTask(this), (long) random);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Counts up and reschedules itself after a random delay, at most 50 times
  public void showDreamMessage() {
    this.dreamTotal = this.dreamTotal + 1;
    int messageCount = this.dreamMessageCount + 1;
    this.dreamMessageCount = messageCount;

    try {
      if (messageCount < 50) {
        this.content_dream.setText(Html.fromHtml(
            "그들은 지금까지 총 <b><i>" + String.valueOf(this.dreamTotal) + "</i></b> 개의 꿈을 여행했습니다."));

        // The delay is 3000 ms plus up to 12000 ms; for example, 0.5 gives 9000 ms, so dream
        // updates come faster on average than traveler ones.
        int random = (int) (3000.0d + (Math.random() * 12000.0d));
        timer.schedule(new IntroDreamCountUpTask(this), (long) random);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      this.param1 = getArguments().getString("param1");
      this.param2 = getArguments().getString("param2");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Timer.cancel discards pending tasks, so no further updates are queued for this fragment's
    // views.
    timer.cancel();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = inflater.inflate(2131492939, container, false);
    ButterKnife.bind(this, this.rootView);
    // The flag is set on the activity window, so it persists beyond this page.
    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    Glide.with(this)
        .load(Integer.valueOf(2131689473))
        .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(this.tuto_background));

    this.content_3.setText(
        Html.fromHtml(
            "그럼 도전해볼까요? 위는 자각몽에 도전 중이거나 이미 자각몽에 숙련되어 있는 꿈 여행가분들입니다. 열심히 노력해서 <b><i>꿈 여행가</i></b> 칭호를 달 수 있기를 빕니다."));

    // These are two independent GET requests, and their replies can arrive in either order.
    app.valderel.AppRequestQueue.get(getContext())
        .add(new com.android.volley.toolbox.StringRequest(Request.Method.GET, getString(R.string.server_url) + "getDiaryNum.jsp",
            new IntroDreamCountListener(this), new IntroErrorListener(this)));
    app.valderel.AppRequestQueue.get(getContext()).add(new com.android.volley.toolbox.StringRequest(Request.Method.GET, getString(R.string.server_url) + "getTravelerNum.jsp",
        new IntroTravelerCountListener(this),
        new EmptyErrorListener(this)));
    return this.rootView;
  }
}
