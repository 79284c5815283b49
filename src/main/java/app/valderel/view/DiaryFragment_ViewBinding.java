/*
 * Connects DiaryFragment to its inflated layout. The constructor looks up each view by id, casts
 * it into the fragment's fields and hooks click listeners on the new_diary, recording and plus
 * buttons, each listener given this binding and the fragment. unbind reverses this by nulling the
 * fragment's fields and detaching the listeners, and it may run only once.
 */
package app.valderel.view;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.valderel.R;
import app.valderel.custom.EmptyRecyclerView;

public class DiaryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private DiaryFragment target;

  /**
   * The binding keeps its own references to the three clickable views, so unbind can still remove
   * their listeners after the fragment's fields are nulled.
   */
  private View new_diary;

  private View recording;

  private View plus;

  @UiThread
  public DiaryFragment_ViewBinding(final DiaryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and the description string names the
    // field and method in that error.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.new_diary, "field 'new_diary' and method 'new_diary'");
    target.new_diary = butterknife.internal.Utils.castView(view, R.id.new_diary, "field 'new_diary'", FloatingActionButton.class);
    this.new_diary = view;
    view.setOnClickListener(new DiaryNewClickListener(this, target));
    // archive is bound as a field only, with no click handler.
    target.archive = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.archive, "field 'archive'", ProgressBar.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.recording, "field 'recording' and method 'recording'");
    target.recording = butterknife.internal.Utils.castView(view, R.id.recording, "field 'recording'", FloatingActionButton.class);
    this.recording = view;
    view.setOnClickListener(new DiaryFragmentRecordListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.plus, "field 'plus' and method 'plus'");
    target.plus = butterknife.internal.Utils.castView(view, R.id.plus, "field 'plus'", FloatingActionButton.class);
    this.plus = view;
    view.setOnClickListener(new DiaryFragmentPlusListener(this, target));
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipe_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.emergency_cardView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emergency_cardView, "field 'emergency_cardView'", CardView.class);
    target.emergency_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emergency_title, "field 'emergency_title'", TextView.class);
    target.emergency_content = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emergency_content, "field 'emergency_content'", TextView.class);
    target.textView2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    DiaryFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.new_diary = null;
    target.archive = null;
    target.recording = null;
    target.plus = null;
    target.progressBar = null;
    target.swipe_layout = null;
    target.emergency_cardView = null;
    target.emergency_title = null;
    target.emergency_content = null;
    target.textView2 = null;
    target.recyclerView = null;

    // Listeners are detached so the views no longer reach the fragment through them.
    this.new_diary.setOnClickListener(null);
    this.new_diary = null;
    this.recording.setOnClickListener(null);
    this.recording = null;
    this.plus.setOnClickListener(null);
    this.plus = null;

    this.target = null;
  }
}
