package app.valderel.listview;

import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;

import app.valderel.ContactDeveloperListener;

/**
 * Logs the failure, hides the progress bar and shows the error dialog. No adapter is set.
 */
class HowListErrorListener implements com.android.volley.Response.ErrorListener {
    final HowListFragment fragment;

    HowListErrorListener( HowListFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse( VolleyError error ) {
        // 오류 발생시
        Log.d( fragment.tag, "onErrorResponse" );
        fragment.progressBar.setVisibility( View.GONE );
        new com.afollestad.materialdialogs.MaterialDialog.Builder( fragment.getActivity() ).title( "오류 발생" )
                .content( "이 메시지를 캡처해서 개발자에게 문의해주세요. : " + error.toString() ).positiveText( "문의하기" )
                .onPositive( new ContactDeveloperListener( fragment.getActivity() ) ).show();
    }
}
