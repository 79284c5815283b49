/*
 * Dialog button callback that deletes a diary entry. It shows the owner's progress bar and adds a
 * POST to the server's deleteDiary.jsp to the queue from AppRequestQueue.get.
 * DiaryViewDeleteResponseListener and DeleteErrorListener handle the outcome.
 */
package app.valderel.view;

import android.view.View;

import com.android.volley.Request;
import app.valderel.AppRequestQueue;

import app.valderel.R;

class DeleteDiaryListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {

    final DiaryViewFragment owner;

    DeleteDiaryListener(DiaryViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        owner.progressBar.setVisibility(View.VISIBLE);
        // server_url is joined directly to the page name, so the string resource must end with a
        // slash.
        DeleteDiaryRequest stringrequest = new DeleteDiaryRequest(this, Request.Method.POST, owner.getString(R.string.server_url) + "deleteDiary.jsp", new DiaryViewDeleteResponseListener(this), new DeleteErrorListener(this));
        AppRequestQueue.get(owner.getContext()).add(stringrequest);
    }
}
