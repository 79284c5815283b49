/*
 * Handles a failed post request by hiding the progress bar and showing a dialog with two buttons.
 * Retry re-runs the fragment's menu handling with the saved item, and cancel re-enables that item.
 */
package app.valderel.view;

import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 *     Notify that uploading a post is failed.
 */
class WriteHowtoErrorListener implements Response.ErrorListener {

    final WriteHowtoFragment fragment;
    final MenuItem item;

    WriteHowtoErrorListener(WriteHowtoFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.INVISIBLE);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
        builder.title("게시 실패");
        builder.content("게시에 실패하였습니다.");
        builder.positiveText("재시도");
        builder.negativeText("취소");
        builder.onNegative(new WriteHowtoCancelListener(this));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.cancelable(false);
        builder.onPositive(new WriteHowtoRetryListener(this));
        builder.show();

    }
}
