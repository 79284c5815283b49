/*
 * Handles the server's text reply to a diary deletion by parsing it as JSON. Only a "result" of 1
 * counts as success: the back stack is popped, a snackbar is shown, diaryDeleted is set in the
 * "Valderel" preferences, an ad is loaded unless removead is set, and the progress bar is hidden.
 * Every other reply reaches the failure dialog.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteDiaryResponseListener implements Response.Listener<String> {
  final DeleteDiaryConfirmListener owner;

  DeleteDiaryResponseListener(DeleteDiaryConfirmListener owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(String response) {
    Log.d(this.owner.fragment.tag, response);
    try {
      // getInt throws JSONException when the reply is not JSON or has no numeric result, so such
      // replies also fall through to the failure path; {"result":0} does too.
      if (new JSONObject(response).getInt("result") == 1) {
        this.owner.fragment.getActivity().getSupportFragmentManager().popBackStack();
        Snackbar.make(this.owner.fragment.rootView, "일기장이 삭제되었습니다", Snackbar.LENGTH_LONG).show();
        SharedPreferences sharedPreferences = owner.fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("diaryDeleted", true);
        edit.apply();
        if (!sharedPreferences.getBoolean("removead", false)) {
          owner.fragment.loadAd();
        }
        owner.fragment.progressBar.setVisibility(View.GONE);
        // Returning here keeps the success path from reaching the failure dialog below.
        return;
      }
    } catch (JSONException e) {
    }
    // A reply other than result 1 deleted nothing.
    owner.fragment.progressBar.setVisibility(View.INVISIBLE);
    new MaterialDialog.Builder(owner.fragment.getActivity()).title("삭제 실패").content("일기장이 삭제되지 않았습니다").positiveText("확인").show();
  }
}
