/*
 * Parses the server's JSON reply for the cheerup_3 fragment and stores its "pwd" and "link"
 * strings on that fragment. If the "cheerup_dev" purchase is recorded, it shows the code in a
 * dialog whose button is handled by CheerupCodeDialogListener; otherwise a toast asks the user to
 * finish payment first. A malformed reply or a missing key instead opens an error dialog whose
 * button goes to ContactDeveloperListener.
 */
package app.valderel.view;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CheerupResponseListener implements Response.Listener<String> {
    final cheerup_3 fragment;

    CheerupResponseListener(cheerup_3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            // Both fields are written before the purchase check, so they hold the latest reply
            // even when no code dialog is shown; getString throws if a key is absent.
            fragment.errorText = jsonObj.getString("pwd");
            fragment.errorTitle = jsonObj.getString("link");
            if (fragment.billingHelper.isPurchased("cheerup_dev")) {

                MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(fragment.getActivity());
                materialDialog.content("참여코드 : " + fragment.errorText);
                materialDialog.positiveText("접속");
                materialDialog.onPositive(new CheerupCodeDialogListener(this));
                materialDialog.show();

            } else {
                Toast.makeText(fragment.getActivity(), "결제가 확인되지 않습니다.\n결제 완료 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(fragment.getActivity());
            materialDialog.title("오류 발생");
            materialDialog.content("링크 발급 중 오류가 발생했습니다. 이 메시지를 캡처해 개발자에게 보내주세요. : " + e.getLocalizedMessage());
            materialDialog.positiveText("문의하기");
            materialDialog.onPositive(new app.valderel.ContactDeveloperListener(fragment.getActivity()));
            materialDialog.show();
        }
    }
}
