/*
 * Full-view fragment that shows one drawing loaded by Glide. newInstance stores the drawing id as
 * an argument, onCreate reads it back, and onCreateView binds the view and loads the image. The
 * URL is built as server_url + "repository/drawings/" + id, so id "abc.png" loads server_url +
 * "repository/drawings/abc.png".
 */
package app.valderel.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.valderel.R;

public class PhotoViewFragment extends Fragment {
    @BindView(R.id.photo)
    ImageView photo;
    private String drawingId;
    View rootView;

    public static PhotoViewFragment newInstance(String drawingId) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        // The key "param1" must match the one read in onCreate.
        args.putString("param1", drawingId);
        fragment.setArguments(args);
        return fragment;
    }

    public PhotoViewFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments drawingId stays null, and string concatenation then puts "null" at the
        // end of the URL.
        if (getArguments() != null) {
            drawingId = getArguments().getString("param1");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_photo_view, container, false);
        // Binding must come before the Glide call, because it is what assigns the photo field.
        ButterKnife.bind(this, rootView);

        Glide.with(getActivity()).load(getString(R.string.server_url) + "repository/drawings/" + drawingId).into(photo);
        return rootView;
    }
}
