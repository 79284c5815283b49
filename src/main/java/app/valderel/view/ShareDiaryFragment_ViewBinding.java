/*
 * Fills ShareDiaryFragment's view fields from an inflated layout and wires clicks on three
 * floating action buttons to the fragment's methods of the same names. It keeps its own references
 * to those three views so that unbind can detach their listeners. unbind may run only once: it
 * clears the target, nulls every bound field and removes the listeners.
 */
package app.valderel.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.valderel.R;
import app.valderel.custom.EmptyRecyclerView;

public class ShareDiaryFragment_ViewBinding implements Unbinder {
  private ShareDiaryFragment target;

  private View newDiaryView;

  private View recordingView;

  private View plusView;

  /**
   * Each lookup throws if its id is missing from source, using the description string in the
   * message, so a layout change fails at bind time rather than later. Casting checks that the view
   * matches the field's type.
   */
  public ShareDiaryFragment_ViewBinding(final ShareDiaryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.new_diary, "field 'new_diary' and method 'new_diary'");
    target.new_diary = Utils.castView(view, R.id.new_diary, "field 'new_diary'", FloatingActionButton.class);
    newDiaryView = view;
    // The debouncing listener ignores a repeated click that arrives before the current one has
    // been handled, so a double tap calls new_diary() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.new_diary();
      }
    });
    // archive is bound as a field only and gets no click handler.
    target.archive = Utils.findRequiredViewAsType(source, R.id.archive, "field 'archive'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.recording, "field 'recording' and method 'recording'");
    target.recording = Utils.castView(view, R.id.recording, "field 'recording'", FloatingActionButton.class);
    recordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recording();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "field 'plus' and method 'plus'");
    target.plus = Utils.castView(view, R.id.plus, "field 'plus'", FloatingActionButton.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plus();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshLayout.class);
    target.emergency_cardView = Utils.findRequiredViewAsType(source, R.id.emergency_cardView, "field 'emergency_cardView'", CardView.class);
    target.emergency_title = Utils.findRequiredViewAsType(source, R.id.emergency_title, "field 'emergency_title'", TextView.class);
    target.emergency_content = Utils.findRequiredViewAsType(source, R.id.emergency_content, "field 'emergency_content'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareDiaryFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their hold on the fragment, which each anonymous listener
    // captured through the final target parameter.
    newDiaryView.setOnClickListener(null);
    newDiaryView = null;
    recordingView.setOnClickListener(null);
    recordingView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
