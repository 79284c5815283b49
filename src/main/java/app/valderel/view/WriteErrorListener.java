package app.valderel.view;

import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;

class WriteErrorListener implements com.android.volley.Response.ErrorListener {
  final WriteTechnicFragment fragment;
  final MenuItem item;

  WriteErrorListener(WriteTechnicFragment writeTechnicFragment, MenuItem menuItem) {
    this.fragment = writeTechnicFragment;
    this.item = menuItem;
  }

  @Override
  public void a(VolleyError volleyError) {
    // The progress bar is hidden before the dialog opens, so it does not keep spinning once the
    // post has failed.
    this.fragment.progressBar.setVisibility(View.INVISIBLE);
    // Dialog offering to retry the failed post or cancel
    com.afollestad.materialdialogs.l.a_2 builder = new com.afollestad.materialdialogs.l.a_2(this.fragment.getActivity());
    builder.d("게시 실패");
    builder.a("게시에 실패하였습니다.");
    builder.c("재시도");
    builder.b("취소");
    builder.a(new EnableButtonListener3(this));
    builder.a(false);
    builder.b(new MenuSelectListener(this));
    builder.c();
  }
}
