package app.valderel.view;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

class DeleteDiaryListener implements com.afollestad.materialdialogs.l.j {

    final DiaryViewFragment fragment;

    DeleteDiaryListener(DiaryViewFragment owner) {
        fragment = owner;
    }

    /**
     * When the dialog button is pressed, this shows the progress bar and then posts the delete
     * request. Both result listeners receive this listener so they can reach the fragment.
     */
    @Override
    public void a(com.afollestad.materialdialogs.l dialog, com.afollestad.materialdialogs.c which) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        DiaryViewRequest2 stringrequest = new DiaryViewRequest2(this, Request.Method.POST, "https://app-server.example/deleteDiary.jsp", new DeleteDiaryResponseListener2(this), new DeleteErrorListener(this));
        Volley.newRequestQueue(fragment.getContext()).add(stringrequest);
    }
}
