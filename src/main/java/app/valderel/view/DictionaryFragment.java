/*
 * Shows a dictionary entry whose HTML content, passed in the arguments, is rendered into a text
 * view, and sets the action bar title to the entry's title each time the screen resumes. The share
 * action converts the same HTML to plain text, builds a message from it and two link strings, and
 * passes it with two callback arguments to the kakaolink classes, with DictionaryKakaoCallback
 * receiving the outcome.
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

public class DictionaryFragment extends Fragment {

    private int position;
    private String title;
    private String content;
    View rootView;
    TextView contentView;

    public static DictionaryFragment newInstance(int position, String title, String content) {
        DictionaryFragment fragment = new DictionaryFragment();
        Bundle args = new Bundle();
        args.putInt("param1", position);
        args.putString("param2", title);
        args.putString("param3", content);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("param1");
            title = getArguments().getString("param2");
            content = getArguments().getString("param3");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131558416, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(2131492927, container, false);
        ButterKnife.bind(this, rootView);
        // Without this call onCreateOptionsMenu is never invoked and the share item does not
        // appear.
        setHasOptionsMenu(true);
        contentView.setText(toSpanned(content));

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == 2131361837) {
            // toString on the Spanned keeps only the text, so tags such as <b> are dropped from
            // what is shared.
            String shareContent = toSpanned(content).toString();
            b.d.b.a.e.a_2 builder = b.d.b.a.e.a();
            builder.d("https://developers.kakao.com");
            builder.c("https://developers.kakao.com");

            b.d.b.a.h message = b.d.b.a.h.a(shareContent, builder.a()).a();
            Map<String, String> serverCallbackArgs = new HashMap<>();
            serverCallbackArgs.put("user_id", "${current_user_id}");
            serverCallbackArgs.put("product_id", "${shared_product_id}");

            com.kakao.kakaolink.b.h.a().a(getActivity(), message, serverCallbackArgs,  new DictionaryKakaoCallback(this));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every resume, so the title is set again when coming back from another screen; the
     * activity must be a MainActivity or the cast throws ClassCastException.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * The single-argument Html.fromHtml is used below Android N (API 24), where the two-argument
     * form does not exist; FROM_HTML_MODE_LEGACY keeps the same legacy rendering on newer
     * versions.
     */
    public static Spanned toSpanned(String strHtml) {
        Spanned spanned;
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(strHtml);
        } else {
            spanned = Html.fromHtml(strHtml, Html.FROM_HTML_MODE_LEGACY);
        }
        return spanned;
    }
}
