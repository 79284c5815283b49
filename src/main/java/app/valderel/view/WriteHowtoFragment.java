/*
 * Provides the form for registering a new behavior technique: it binds a title and description
 * field, applies the font preference to the description, and on the confirm action checks the text
 * and posts it to insertUserHowto.jsp through AppRequestQueue. The checks require both fields to
 * be non-blank, the description to be at least 100 characters, and the description to leave out
 * "#개발자". Each failed check hides the progress bar, re-enables the item and explains itself in a
 * dialog. getPhoneNumber gives the device line number in local form when the phone-state
 * permission is granted.
 */
package app.valderel.view;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.telephony.TelephonyManager;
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

public class WriteHowtoFragment extends Fragment {
    final String tag = WriteHowtoFragment.class.getSimpleName();
    EditText diary_title;

    EditText diary_content;
    private String argParam1,argParam2;
    ProgressBar progressBar;

    String title, contentText;
    View rootView;

    /**
     * The argument Bundle is empty, so onCreate finds no param1 or param2 and argParam1 and
     * argParam2 stay null.
     */
    public static WriteHowtoFragment newInstance() {
        WriteHowtoFragment fragment = new WriteHowtoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns "" when READ_PHONE_STATE is not granted or the line number is null. Otherwise each
     * "+82" becomes "0", so an international +8210… number becomes 010….
     */
    final String getPhoneNumber() {
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        } else {
            String phoneNumber = telephonyManager.getLine1Number();
            if (phoneNumber == null) {
                return "";
            }
            return phoneNumber.replace("+82", "0");
        }
    }

    final void loadAd() {
        com.fsn.cauly.m caulyInfo = new com.fsn.cauly.m("YOUR_CAULY_APP_CODE");
        com.fsn.cauly.l adInfo = caulyInfo.a();
        com.fsn.cauly.o adView = new com.fsn.cauly.o();
        adView.a(adInfo);
        adView.a(new WriteHowtoAdListener(this, adView));
        adView.a(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a NullPointerException is caught. Its message is shown in a dialog that offers
        // ContactDeveloperListener.
        try {
            ((MainActivity) getActivity()).getSupportActionBar().setTitle("새 행동테크닉 등록");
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
        // Only the toolbar menu is inflated, and onOptionsItemSelected reacts only to
        // action_confirm.
        inflater.inflate(R.menu.activity_write_toolbar, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_write_howto, container, false);
        ButterKnife.bind(this, rootView);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        int fontStatus = sharedPreferences.getInt("font", 0);

        // Font 0 gives the thin typeface to the description only. Any other value sets the
        // description to 15 sp, and the title keeps its layout settings.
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

            // The title is copied as typed, while contentText has each double quote replaced by
            // two single quotes, so a "b" becomes a ''b''.
            title = diary_title.getText().toString();
            contentText = diary_content.getText().toString();

            if (contentText.contains("\"")) {
                contentText = contentText.replaceAll("\"", "''");
            }

            // The bar is shown and the item disabled first. Every rejecting branch below undoes
            // both, while the request path passes the item to its listeners.
            progressBar.setVisibility(View.VISIBLE);
            item.setEnabled(false);

            // Checks run in order: a blank field, then a description under 100 characters, then
            // the tag. The first failure stops the save. The length is taken from the field, so
            // spaces and line breaks count, and a double quote counts once although contentText
            // holds two characters for it. For example, 99 characters fails.
            if (isBlank(diary_content) || isBlank(diary_title)) {
                progressBar.setVisibility(View.INVISIBLE);

                final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
                ErDialog.title("저장 실패");
                ErDialog.content("행동테크닉 제목, 설명을 모두 입력해주세요.");
                ErDialog.positiveText("확인");
                ErDialog.show();
                item.setEnabled(true);
            } else if (diary_content.length() < 100) {
                progressBar.setVisibility(View.INVISIBLE);

                final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
                ErDialog.title("저장 실패");
                ErDialog.content("행동테크닉 설명을 더 길게 작성해주세요.");
                ErDialog.positiveText("확인");
                ErDialog.show();
                item.setEnabled(true);
            }

            else if (diary_content.getText().toString().contains("#개발자")) {
                progressBar.setVisibility(View.INVISIBLE);

                final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
                ErDialog.title("저장 실패");
                ErDialog.content("<#개발자> 라는 단어는 테크닉 설명에 포함할 수 없습니다.");
                ErDialog.positiveText("확인");
                ErDialog.show();
                item.setEnabled(true);
            }

            else {
                // Posts to the server_url string resource plus insertUserHowto.jsp. The request is
                // given this fragment, and both listeners are given the menu item.
                AppRequestQueue.get(getContext()).add(new WriteHowtoRequest(this, Request.Method.POST, getString(R.string.server_url) + "insertUserHowto.jsp", new HowtoPostListener(this, item), new WriteHowtoErrorListener(this, item)));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True when the text is empty after trim, so text made only of spaces or line breaks is blank.
     */
    private boolean isBlank(EditText field) {
        return field.getText().toString().trim().length() == 0;
    }
}
