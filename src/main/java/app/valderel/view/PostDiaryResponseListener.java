/*
 * Handles the server's text reply to posting a diary. Any non-zero "result" counts as success: an
 * ad is set up unless removead is set, the progress bar is hidden, a toast and a completion dialog
 * are shown, and the draft keys are removed from the "Valderel" preferences. A result of 0 or a
 * reply that is not JSON changes nothing on screen.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class PostDiaryResponseListener implements Response.Listener<String> {
  final SaveDiaryClickListener owner;

  PostDiaryResponseListener(SaveDiaryClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(String response) {
    Log.d(this.owner.fragment.TAG, response);
    try {
      // Success is any value but 0, so a result of 2 also counts.
      if (new JSONObject(response).getInt("result") != 0) {
        SharedPreferences sharedPreferences = this.owner.fragment.getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        if (!sharedPreferences.getBoolean("removead", false)) {
          this.owner.fragment.setupAd();
        }
        this.owner.fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.owner.fragment.getActivity(), "일기장의 내용이 지나치게 불순하거나, 의도에 어긋나면 삭제될 수 있습니다.", Toast.LENGTH_SHORT).show();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.owner.fragment.getActivity());
        builder.title("게시 완료");
        builder.content("모두의 일기장에 성공적으로 게시했습니다.");
        builder.positiveText("확인");
        builder.onPositive(new PostDialogOkListener(this));
        // Not cancelable, so the dialog closes only through its OK button and
        // PostDialogOkListener.
        builder.cancelable(false);
        builder.show();
        // WriteShareDiaryFragment restores bak_title and bak_content when either is non-empty and
        // refuses a new drawing while photoId is non-zero, so removing these keys makes the next
        // diary start empty.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove("bak_title");
        edit.remove("bak_content");
        edit.remove("photoId");
        edit.apply();
      }
    } catch (JSONException e) {
    }
  }
}
