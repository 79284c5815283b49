package app.valderel.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.valderel.MainActivity;
import app.valderel.R;

/**
 * One lecture: its title in the action bar, its HTML text below. Reaching the lecture
 * "어디서부터 시작해야 합니까?" is what the guide's stage 2 waits for (pref seeLec).
 */
public class LectureViewerFragment extends Fragment {
    private String title;
    private String content;

    public static LectureViewerFragment newInstance(String code, String name) {
        LectureViewerFragment fragment = new LectureViewerFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        title = getArguments().getString("code");
        content = getArguments().getString("name");
        View view = inflater.inflate(R.layout.fragment_contents, container, false);
        ((TextView) view.findViewById(R.id.contentView)).setText(TecFragment.toSpanned(content));
        if ("어디서부터 시작해야 합니까?".equals(title)) {
            getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit()
                    .putBoolean("seeLec", true).apply();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
    }
}
