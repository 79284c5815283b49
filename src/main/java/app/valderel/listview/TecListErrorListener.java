/*
 * Volley failure handler for the technic list request of TecListFragment.
 */
package app.valderel.listview;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.valderel.ContactDeveloperListener;

/**
 * A fixed message is logged, the spinner hidden and the error dialog shown.
 */
class TecListErrorListener implements
        Response.ErrorListener {
    final TecListFragment fragment;

    TecListErrorListener(TecListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(this.fragment.tag,
                "onErrorResponse");
        // No response will arrive to hide the spinner after a failure, so it is hidden here.
        this.fragment.progressBar.setVisibility(View.GONE);
        // The error's text goes into the message so the user can capture it, and the positive
        // button leads to ContactDeveloperListener.
        new MaterialDialog.Builder(this.fragment.getActivity()).title("오류 발생")
                .content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + error.toString()).positiveText("문의하기")
                .onPositive(new ContactDeveloperListener(this.fragment.getActivity())).show();
    }
}
