/*
 * Opens a second, non-cancelable dialog once the earlier dialog's button fires, and the user must
 * pick one of its two buttons. Each button maps to a fixed sex string. send() stores that string
 * on the settings fragment and queues a POST whose replies go to the register listeners. The
 * stored value has to be in place before the request is queued, because the request reads it from
 * the fragment.
 */
package app.valderel.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import app.valderel.AppRequestQueue;

import app.valderel.R;

/**
 * After the birth date, asks for the sex; the choice is kept in chosenSex (SettingRequest sends it
 * as sex) and the user data is sent to insertUserData.jsp.
 */
class SettingGenderDialogListener implements MaterialDialog.SingleButtonCallback {
    /**
     * The settings fragment is reached through this listener and supplies the activity, the
     * context and the server address.
     */
    final SettingItemClickListener listener;

    SettingGenderDialogListener(SettingItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // cancelable(false) stops back-press and outside taps from closing it, so a sex is always
        // chosen before anything is sent.
        new MaterialDialog.Builder(listener.settings.getActivity())
                .title("유저정보 등록")
                .content("성별을 선택해주세요.")
                .positiveText("남성")
                .negativeText("여성")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog d, DialogAction w) {
                        send("male");
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog d, DialogAction w) {
                        send("female");
                    }
                })
                .show();
    }

    /**
     * chosenSex is assigned before the request is added to the queue, so the body built from the
     * fragment already holds the new value.
     */
    private void send(String sex) {
        setting settings = listener.settings;
        settings.chosenSex = sex;
        AppRequestQueue.get(settings.getContext()).add(new SettingRequest(settings, Request.Method.POST,
                settings.getString(R.string.server_url) + "insertUserData.jsp",
                new RegisterResponseListener(settings), new RegisterErrorListener(settings)));
    }
}
