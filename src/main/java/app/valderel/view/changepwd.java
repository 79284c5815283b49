/*
 * Screen for changing the diary password: it sets the action bar title, inflates the form and
 * checks the new password's length before it asks for confirmation. The dialog can't be dismissed,
 * so it ends through one of its two buttons, each handled by a listener given this fragment.
 * changePassword shows the progress bar and queues a POST to the server's changePwd.jsp through
 * the app's shared request queue. ChangePwdResponseListener and ChangePwdErrorListener receive the
 * reply.
 */
package app.valderel.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import app.valderel.AppRequestQueue;

import app.valderel.MainActivity;
import app.valderel.R;

/**
 * The diary's password change (from 설정): the new password, confirmed, is sent with the stored
 * name and password; ChangePwdResponseListener and ChangePwdErrorListener take the answer.
 */
public class changepwd extends Fragment {
    /**
     * Tag taken from the class name.
     */
    static final String TAG = changepwd.class.getSimpleName();
    EditText newpwd;
    Button checknewpwd;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("비밀번호 변경");
        // The views are looked up from the inflated layout and kept in fields, so the listeners
        // created below can reach them.
        View rootView = inflater.inflate(R.layout.fragment_changepwd, container, false);
        newpwd = rootView.findViewById(R.id.newpwd);
        checknewpwd = rootView.findViewById(R.id.checknewpwd);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Click handler on the confirm button: a length check, then the confirmation dialog.
        checknewpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every password the app takes has 8 to 25 characters; log-in takes no other.
                if (newpwd.length() < 8 || newpwd.length() > 25) {
                    // Length is counted in characters: 7 is refused here, 8 and 25 pass, 26 is
                    // refused.
                    Toast.makeText(getActivity(), "비밀번호는 8자 이상 25자 이하로 입력해주세요", Toast.LENGTH_LONG).show();
                    return;
                }
                // Disabled before the dialog opens, so further taps can't open a second one while
                // this one waits.
                checknewpwd.setEnabled(false);
                // cancelable(false) means a back press or an outside tap can't close the dialog,
                // so it ends only through the positive or negative listener.
                new MaterialDialog.Builder(getActivity())
                        .title("비밀번호 변경")
                        .content("일기장 비밀번호를 변경하시겠습니까?")
                        .positiveText("변경")
                        .negativeText("취소")
                        .cancelable(false)
                        .onPositive(new ChangePwdConfirmListener(changepwd.this))
                        .onNegative(new ChangePwdCancelListener(changepwd.this))
                        .show();
            }
        });
        return rootView;
    }

    /** Sends the change (ChangePwdRequest: writer, pwd, newpwd) to changePwd.jsp. */
    void changePassword(String password) {
        // The spinner is shown before the request is queued; nothing in this method hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        // ChangePwdRequest is given this fragment and the password argument; the server URL comes
        // from the server_url string resource.
        AppRequestQueue.get(getContext()).add(new ChangePwdRequest(this, password, Request.Method.POST,
                getString(R.string.server_url) + "changePwd.jsp", new ChangePwdResponseListener(this),
                new ChangePwdErrorListener(this)));
    }
}
