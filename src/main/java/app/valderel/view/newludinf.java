/*
 * A fragment that shows a background image and a text view, and requests two server pages when its
 * view is created. It reads two optional string arguments in onCreate, loads its views through
 * ButterKnife, which fills the fields via newludinf_ViewBinding, and then starts a GIF-style image
 * load and two GET requests handled by the NewValderel listeners. wallet() leaves for
 * cheerupActivity in a fresh task.
 */
package app.valderel.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import app.valderel.AppRequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import butterknife.ButterKnife;

import app.valderel.R;
import app.valderel.cheerupActivity;

public class newludinf extends Fragment {
    /**
     * Filled from the "param1" argument in onCreate; stays null when no arguments are given.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Starts at 0 and is not changed in this class.
     */
    int counter = 0;
    ImageView tuto_background;
    ProgressBar valderel_ing;
    /**
     * Starts as an empty string and is not changed in this class.
     */
    String label = "";
    TextView dev_text;
    TextView wallet;
    /**
     * The inflated layout, kept so that it can be returned and bound.
     */
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle both parameters stay null.
        if (getArguments() != null) {
            this.mParam1 = getArguments().getString("param1");
            this.mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2131492948, container, false);
        // Binding must come before the Glide call, which needs tuto_background to be set.
        ButterKnife.bind(this, this.rootView);
        DrawableImageViewTarget backgroundTarget = new DrawableImageViewTarget(this.tuto_background);
        Glide.with(this).load(Integer.valueOf(2131689473)).into(backgroundTarget);
        // Both requests go onto the shared app queue and run at once, so their replies may arrive
        // in either order.
        AppRequestQueue.get(getContext()).add(new StringRequest(Request.Method.GET, getString(R.string.server_url) + "getLudinfing.jsp", new NewValderelResultResponseListener(this), new NewValderelErrorListener(this)));
        // This request's failures go to a separate error listener from the first request's.
        AppRequestQueue.get(getContext()).add(new StringRequest(Request.Method.GET, getString(R.string.server_url) + "getLudinfcmt.jsp", new NewValderelTextResponseListener(this), new NewValderelSilentErrorListener(this)));
        return this.rootView;
    }

    public void wallet() {
        Intent intent = new Intent(getActivity(), cheerupActivity.class);
        // NEW_TASK with CLEAR_TASK removes the current task's activities, so Back from
        // cheerupActivity does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
