/*
 * First intro page: inflates its layout, binds views with ButterKnife, switches the activity
 * window to full screen and loads a fixed image resource into the background with Glide. onCreate
 * reads the optional param1 and param2 arguments.
 */
package app.valderel.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

public class intro_tutorial_1 extends Fragment {
    private String param1;
    private String param2;

    public intro_tutorial_1() {
        // Required empty public constructor
    }

    View rootView;
    ImageView tuto_background;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(2131492938, container, false);
        // Binding must come before the Glide call, because binding is what fills tuto_background.
        ButterKnife.bind(this, rootView);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Glide.with(this) ties the load to this fragment's lifecycle. DrawableImageViewTarget
        // shows any Drawable Glide decodes and starts it if it is animated.
        Glide.with(this).load(Integer.valueOf(2131689473)).into(new com.bumptech.glide.request.target.DrawableImageViewTarget(tuto_background));

        return rootView;
    }

}
