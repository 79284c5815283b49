package app.valderel.view;

import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The diary was not saved: offers to send it again (the same menu action) or to cancel, which
 * enables the save item again.
 */
class SaveErrorListener implements Response.ErrorListener {
    final WriteDiaryFragment fragment;
    final MenuItem menuItem;

    SaveErrorListener(WriteDiaryFragment fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        new MaterialDialog.Builder(fragment.getActivity())
                .title("저장 실패")
                .content("저장에 실패하였습니다.")
                .positiveText("재시도")
                .negativeText("취소")
                .onNegative(new EnableButtonListener(this))
                .cancelable(false)
                .onPositive(new OptionsItemDialogListener(this))
                .show();
    }
}
