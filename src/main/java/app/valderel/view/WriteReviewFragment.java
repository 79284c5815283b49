/*
 * Provides the lucid-dream review form: a single content field whose font follows the preference,
 * and a confirm action that checks the text and posts it to insertReview.jsp through
 * AppRequestQueue. The request object receives this fragment, and the response and error listeners
 * receive the menu item. The checks reject blank text, text under 30 characters, and text
 * containing "#개발자" or "#아카이브", each with its own dialog.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import app.valderel.AppRequestQueue;

import app.valderel.ContactDeveloperListener;
import app.valderel.MainActivity;
import app.valderel.R;

public class WriteReviewFragment extends Fragment {
    final String tag = WriteReviewFragment.class.getSimpleName();
    EditText diary_content;
    private String argParam1,argParam2;
    ProgressBar progressBar;

    String content;
    View rootView;

    /**
     * The framework recreates fragments through a public no-argument constructor, so arguments
     * travel in the Bundle set by newInstance.
     */
    public WriteReviewFragment() {
    }

    /**
     * Stores both strings under param1 and param2, and onCreate copies them into argParam1 and
     * argParam2 when arguments exist.
     */
    public static WriteReviewFragment newInstance(String param1, String param2) {
        WriteReviewFragment fragment = new WriteReviewFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    final void loadAd() {
        com.fsn.cauly.m caulyInfo = new com.fsn.cauly.m("YOUR_CAULY_APP_CODE");
        com.fsn.cauly.l adInfo = caulyInfo.a();
        com.fsn.cauly.o adView = new com.fsn.cauly.o();
        adView.a(adInfo);
        adView.a(new WriteReviewAdListener(this, adView));
        adView.a(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a NullPointerException is caught. Its message is shown in a dialog that offers
        // ContactDeveloperListener.
        try {
            ((MainActivity) getActivity()).getSupportActionBar().setTitle("자각몽 후기 게시판");
        } catch (NullPointerException e) {
            final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
            ErDialog.title("오류 발생");
            ErDialog.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
            ErDialog.positiveText("문의하기");
            ErDialog.onPositive(new ContactDeveloperListener(getActivity()));
            ErDialog.show();
        }

        if (getArguments() != null) {
            argParam1 = getArguments().getString("param1");
            argParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_write_toolbar, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_write_review, container, false);
        ButterKnife.bind(this, rootView);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        int fontStatus = sharedPreferences.getInt("font", 0);

        // Font 0, also the default, gives the content the thin typeface. Any other value sets it
        // to 15 sp.
        if (fontStatus==0) {
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.thin);
            diary_content.setTypeface(typeface);
        }

        else {
            diary_content.setTextSize(15);
        }

        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.action_confirm) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

            // The copy replaces each double quote with two single quotes, so "good" becomes
            // ''good''. The checks below still read the field itself.
            content = diary_content.getText().toString();

            if (content.contains("\"")) {
                content = content.replaceAll("\"", "''");
            }

            // The bar is shown and the item disabled first. Every rejecting branch hides the bar
            // and re-enables the item.
            progressBar.setVisibility(View.VISIBLE);
            item.setEnabled(false);

            // Checks run in order and the first failure wins. For example, 29 characters fails the
            // length check before either tag is looked at, and 40 characters containing #아카이브
            // fails only at the last check.
            if (isBlank(diary_content)) {
                progressBar.setVisibility(View.INVISIBLE);

                final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
                ErDialog.title("저장 실패");
                ErDialog.content("내용을 입력해주세요.");
                ErDialog.positiveText("확인");
                ErDialog.show();
                item.setEnabled(true);
            }

            else if (diary_content.length() < 30) {
                progressBar.setVisibility(View.INVISIBLE);

                final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
                ErDialog.title("저장 실패");
                ErDialog.content("후기를 더 길게 작성해주세요.");
                ErDialog.positiveText("확인");
                ErDialog.show();
                item.setEnabled(true);
            }

            else if (diary_content.getText().toString().contains("#개발자")) {
                progressBar.setVisibility(View.INVISIBLE);

                final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
                ErDialog.title("저장 실패");
                ErDialog.content("<#개발자> 라는 단어는 후기에 포함할 수 없습니다.");
                ErDialog.positiveText("확인");
                ErDialog.show();
                item.setEnabled(true);
            }

            else if (diary_content.getText().toString().contains("#아카이브")) {
                progressBar.setVisibility(View.INVISIBLE);

                final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
                ErDialog.title("저장 실패");
                ErDialog.content("<#아카이브> 라는 단어는 후기에 포함할 수 없습니다.");
                ErDialog.positiveText("확인");
                ErDialog.show();
                item.setEnabled(true);
            }

            else {
                // Posts to the server_url string resource plus insertReview.jsp on the shared
                // queue. This method leaves the bar visible and the item disabled.
                AppRequestQueue.get(getContext()).add(new WriteReviewRequest(this, Request.Method.POST, getString(R.string.server_url) + "insertReview.jsp", new WriteReviewResponseListener(this, item), new WriteReviewErrorListener(this, item)));
            }
        }

        // Falls through to the superclass result for confirm and for every other item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * True when the text is empty after trim, so whitespace alone is rejected as empty.
     */
    private boolean isBlank(EditText field) {
        return field.getText().toString().trim().length() == 0;
    }
}
