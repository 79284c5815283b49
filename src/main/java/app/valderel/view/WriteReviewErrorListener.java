/*
 * Shows a save-failure dialog for a review. Retry runs ReviewMenuDialogListener, and cancel runs
 * MenuEnableCallback, which re-enables this listener's item.
 */
package app.valderel.view;

import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class WriteReviewErrorListener implements Response.ErrorListener {
    final WriteReviewFragment fragment;
    final MenuItem item;

    WriteReviewErrorListener(WriteReviewFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
        builder.title("저장 실패");
        builder.content("저장에 실패하였습니다.");
        builder.positiveText("재시도");
        builder.negativeText("취소");
        builder.onNegative(new MenuEnableCallback(this));
        // The dialog cannot be dismissed by other means, so one of the two buttons is always
        // chosen. Only the cancel path shown here re-enables the menu item.
        builder.cancelable(false);
        builder.onPositive(new ReviewMenuDialogListener(this));
        builder.show();
    }
}
