/*
 * Shows HTML text passed in as an argument and shares it from the menu through the kakaolink
 * package. newInstance stores the index, action-bar title and content as arguments, and onCreate
 * reads them back. onCreateView renders the content through toSpanned, and onResume sets the
 * title. The action_settings item converts the same HTML to plain text and hands it, with link and
 * callback arguments, to the kakaolink package along with a TecKakaoLinkCallback.
 */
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

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import app.valderel.MainActivity;
import app.valderel.R;

public class TecFragment extends Fragment {
    private int index;
    private String actionBarTitle, content;
    TextView contentView;
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt("param1");
            actionBarTitle = getArguments().getString("param2");
            content = getArguments().getString("param3");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_tec, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contents, container, false);
        ButterKnife.bind(this, rootView);

        // Without this call, the framework never calls onCreateOptionsMenu, so the share item
        // would not appear.
        setHasOptionsMenu(true);

        // A Spanned keeps the bold, links and other styling from the HTML, which a plain String
        // would lose.
        contentView.setText(toSpanned(content));

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            // toString drops the spans, so the shared message is plain text with the tags already
            // removed.
            String message = toSpanned(content).toString();
            b.d.b.a.e.a_2 linkObjectBuilder = b.d.b.a.e.a();
            linkObjectBuilder.d("https://developers.kakao.com");
            linkObjectBuilder.c("https://developers.kakao.com");
            b.d.b.a.h params = b.d.b.a.h.a(message, linkObjectBuilder.a())
                    .a()
                    ;
            Map<String, String> serverCallbackArgs = new HashMap<String, String>();
            serverCallbackArgs.put("user_id", "${current_user_id}");
            serverCallbackArgs.put("product_id", "${shared_product_id}");
            com.kakao.kakaolink.b.h.a().a(getActivity(), params, serverCallbackArgs, new TecKakaoLinkCallback(this));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The title is set on every resume, so it is restored after another screen changes it; the
     * cast requires the host activity to be MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(actionBarTitle);
    }

    public static TecFragment newInstance(int index, String title, String content) {
        TecFragment fragment = new TecFragment();
        Bundle args = new Bundle();
        args.putInt("param1", index);
        args.putString("param2", title);
        args.putString("param3", content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Below API 24 (N), the one-argument fromHtml is used. From N on, FROM_HTML_MODE_LEGACY is
     * passed, which keeps the older layout with blank lines between block elements.
     */
    public static Spanned toSpanned(String html) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Html.fromHtml(html);
        } else {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
    }
}
