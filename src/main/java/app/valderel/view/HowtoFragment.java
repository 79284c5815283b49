package app.valderel.view;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import app.valderel.MainActivity;
import app.valderel.R;

/**
 *     This class shows various way to write diaries.
 */
public class HowtoFragment extends Fragment {

    private int pageIndex;
    private String title;
    private String content;

    View rootView;

    @BindView(R.id.howto_content) TextView contentView;

    public HowtoFragment() {
        // Required empty public constructor
    }
    
    /**
     * Using the constructor with fragment arguments to get title, content, and index.
     * @param pageIndex Index of this article.
     * @param title Title of this article, which is shown in the action bar.
     * @param content Content of this article.
     * @return fragment A new instance of HowToFragment.
     */
    public static HowtoFragment newInstance(int pageIndex, String title, String content) {
        
        // Values are stored as fragment arguments, so they are still there when the framework
        // recreates the fragment through the empty constructor.
        HowtoFragment fragment = new HowtoFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, pageIndex);
        args.putString(ARG_PARAM2, title);
        args.putString(ARG_PARAM3, content);
        fragment.setArguments(args);

        return fragment;
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt gives 0 when the index is missing.
            pageIndex = getArguments().getInt(ARG_PARAM1);
            title = getArguments().getString(ARG_PARAM2);
            content = getArguments().getString(ARG_PARAM3);
        }
    }

    /**
     * This method attaches the menu layout to the activity.
     * @param menu Menu which will be attached to this fragment.
     * @param inflater MenuInflater to inflate the menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_howto, menu);
    }


    /**
     * This method inflates the view.
     * @param inflater LayoutInflater to inflate the view.
     * @param container ViewGroup which contains this fragment.
     * @param savedInstanceState A Bundle containing the fragment's previously saved state.
     * @return The inflated root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_howto, container, false);
        ButterKnife.bind(this, rootView);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);

        // Content is treated as HTML markup, not plain text.
        contentView.setText(toSpanned(content));
        return rootView;
    }

    /**
     * This method defines the menu item to share the article text with others using KakaoLink.
     * @param item Menu item which is selected.
     * @return If it's done by super class, consume by it.
     */
    @Override public boolean onOptionsItemSelected(android.view.MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_share_story) {

            // Shares plain text: converting the Spanned drops the markup, e.g. "<b>Hi</b>" becomes
            // "Hi".
            String stringContent = toSpanned(content).toString();

            b.d.b.a.e.a_2 linkBuilder = b.d.b.a.e.a();
            linkBuilder.d("https://developers.kakao.com");
            linkBuilder.c("https://developers.kakao.com");

            b.d.b.a.h params = b.d.b.a.h.a(stringContent, linkBuilder.a()).a();

            Map<String, String> serverCallbackArgs = new HashMap<>();
            serverCallbackArgs.put("user_id", "${current_user_id}");
            serverCallbackArgs.put("product_id", "${shared_product_id}");

            // KakaoLinkCallback gets this fragment; the superclass result below is returned either
            // way.
            com.kakao.kakaolink.b.h.a().a(getActivity(), params,
                    serverCallbackArgs, new KakaoLinkCallback(this));

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Update MainActivity's title when this fragment is shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * From Android 7.0 (API level 24), Html.fromHtml takes a flags argument.
     * @param text String to translate into HTML format.
     * @return Spanned text which is a HTML format.
     */
    @SuppressWarnings("deprecation")
    public static Spanned toSpanned(String text) {
        Spanned result;

        // Below API 24 only the one-argument form exists; FROM_HTML_MODE_LEGACY keeps that older
        // behaviour on newer versions.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            result = Html.fromHtml(text);
        } else {
            result = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }

        return result;

    }

    /**
     * Keys pair with the newInstance parameters: index, title, content.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

}
