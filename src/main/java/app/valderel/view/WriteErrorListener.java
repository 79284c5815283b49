/*
 * Runs when a post fails: it hides the fragment's progress bar and opens a retry-or-cancel dialog
 * whose button callbacks are built from this listener.
 */
package app.valderel.view;

import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;

class WriteErrorListener implements com.android.volley.Response.ErrorListener {
  final WriteTechnicFragment fragment;
  final MenuItem item;

  WriteErrorListener(WriteTechnicFragment writeTechnicFragment, MenuItem menuItem) {
    this.fragment = writeTechnicFragment;
    this.item = menuItem;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    // INVISIBLE hides the bar but keeps its layout space, so the screen does not shift behind the
    // dialog.
    this.fragment.progressBar.setVisibility(View.INVISIBLE);
    // Dialog offering to retry the failed post or cancel
    com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this.fragment.getActivity());
    builder.title("게시 실패");
    builder.content("게시에 실패하였습니다.");
    builder.positiveText("재시도");
    builder.negativeText("취소");
    builder.onNegative(new WriteTechnicCancelListener(this));
    // Because the dialog is not cancelable, back presses and outside taps cannot dismiss it; the
    // user must choose one of the two buttons.
    builder.cancelable(false);
    builder.onPositive(new WriteTechnicRetryListener(this));
    builder.show();
  }
}
