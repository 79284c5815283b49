package app.valderel.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.StringRequest;
import app.valderel.AppRequestQueue;

import billing.BillingHelper;
import butterknife.ButterKnife;

import app.valderel.MainActivity;
import app.valderel.R;

/**
 * The cheer-up page: getlink() asks the server for the participation code and link, which
 * CheerupResponseListener shows once the cheer-up purchase is confirmed. skip/start leave for
 * the main screen.
 */
public class cheerup_3 extends Fragment {
    /** The participation code ("pwd") and the link ("link") of the last reply. */
    String errorText;
    String errorTitle;
    BillingHelper billingHelper = new BillingHelper();
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cheerup_3, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void getlink() {
        AppRequestQueue.get(getContext()).add(new StringRequest(0, getString(R.string.server_url) + "getCheerupLink.jsp",
                new CheerupResponseListener(this), new CheerupErrorListener(this)));
    }

    public void skip_tutorial() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Start MainActivity as a fresh task, as the intro's last page does
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void start_tutorial() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
