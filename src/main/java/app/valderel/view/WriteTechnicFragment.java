/*
 * Fragment for submitting a title and a description to insertUserTechnic.jsp. The confirm menu
 * item validates the input in this order: both fields non-blank, a description of at least 100
 * characters, and no "#개발자" tag. Valid input is queued on AppRequestQueue as a WritePostRequest
 * with WriteTechnicResponseListener and WriteErrorListener, both given the menu item. Each
 * rejection hides the progress bar, shows a dialog and re-enables the item.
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

public class WriteTechnicFragment extends Fragment {

    final String TAG = WriteTechnicFragment.class.getSimpleName();
    EditText diary_content;
    EditText diary_title;
    ProgressBar progressBar;

    View rootView;
    String title;
    String description;

    /**
     * The bundle is empty, so the getString calls in onCreate return null.
     */
    public static WriteTechnicFragment newInstance() {
        WriteTechnicFragment fragment = new WriteTechnicFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity or its action bar is null, the NullPointerException is caught and shown
        // in a dialog whose button goes to ContactDeveloperListener.
        try {
            ((MainActivity) getActivity()).getSupportActionBar().setTitle("새 테크닉 등록");
        } catch (NullPointerException e) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("오류 발생");
            builder.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
            builder.positiveText("문의하기");
            builder.onPositive(new ContactDeveloperListener(getActivity()));
            builder.show();
        }

        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }

    }

    /**
     * The check trims first, so whitespace-only input counts as blank.
     */
    private boolean isBlank(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    // Line number with the +82 country code replaced by 0, or empty without permission or number
    final String getPhoneNumber(){
        TelephonyManager mgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        int hasPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
        String phoneNumber;
        // Permission is tested before getLine1Number is called, and the null check keeps replace
        // from running on a missing number; replace changes every "+82" in the string.
        if (hasPermission == PackageManager.PERMISSION_GRANTED && mgr.getLine1Number() != null) {
            phoneNumber = mgr.getLine1Number().replace("+82","0");
        } else {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_diary_save, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_write_technic, container, false);
        ButterKnife.bind(this, rootView);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        int savedFontType = sharedPreferences.getInt("font", 0);

        // Setting 0, the default, puts the bundled typeface on the description only; other values
        // keep the default face at 15sp. The title is left unchanged either way.
        if (savedFontType == 0) {

            Typeface myTypeface = ResourcesCompat.getFont(getActivity(), R.font.nanum_barun_gothic);
            diary_content.setTypeface(myTypeface);


        } else {

            diary_content.setTextSize(15);

        }
        // This call is needed for onCreateOptionsMenu to add the confirm item.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_confirm) {

            final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

            // Both texts are copied into fields before validation, and the request built below
            // receives this fragment rather than the strings.
            title = diary_title.getText().toString();
            description = diary_content.getText().toString();
            // Each double quote becomes two single quotes, so say "hi" is stored as say ''hi''.
            if(description.contains("\"")){
                description=description.replaceAll("\"","''");
            }

            // The progress bar is shown and the item disabled before validation; each rejection
            // branch below undoes both.
            progressBar.setVisibility(View.VISIBLE);
            item.setEnabled(false);
            if(!isBlank(diary_content) && !isBlank(diary_title)) {
                // Length is counted on the raw field text, before quote replacement and including
                // spaces, so 99 characters fail and 100 pass.
                if (diary_content.length() >= 100) {
                    // The tag is rejected wherever it appears in the description text.
                    if (!(diary_content.getText().toString().contains("#개발자"))) {
                        // The item is left disabled here, and both listeners receive it.
                        AppRequestQueue.get(getContext()).add(new WritePostRequest(this, Request.Method.POST, getString(R.string.server_url) + "insertUserTechnic.jsp", new WriteTechnicResponseListener(this, item), new WriteErrorListener(this, item)));
                    }
                    else {
                        progressBar.setVisibility(View.INVISIBLE);
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.title("저장 실패");
                        builder.content("<#개발자> 라는 단어는 테크닉 설명에 포함할 수 없습니다.");
                        builder.positiveText("확인");
                        builder.show();
                        item.setEnabled(true);
                    }
                }
                else {
                    progressBar.setVisibility(View.INVISIBLE);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.title("저장 실패");
                    builder.content("테크닉 설명을 더 길게 작성해주세요.");
                    builder.positiveText("확인");
                    builder.show();
                    item.setEnabled(true);
                }
            }
            else{
                progressBar.setVisibility(View.INVISIBLE);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("저장 실패");
                builder.content("테크닉 제목, 설명을 모두 입력해주세요.");
                builder.positiveText("확인");
                builder.show();
                item.setEnabled(true);
            }
        }
        return super.onOptionsItemSelected(item);

    }

    // Requests an ad from the Cauly SDK
    final void setupAd() {

        // Builds an l from m with the app code, hands it to a new o, then passes o a
        // WriteTechnicAdListener holding this fragment and o, and finally the activity.
        com.fsn.cauly.m builder = new com.fsn.cauly.m("CAULY_APP_CODE");
        com.fsn.cauly.l adInfo = builder.a();
        com.fsn.cauly.o interstitialAd = new com.fsn.cauly.o();
        interstitialAd.a(adInfo);

        interstitialAd.a(new WriteTechnicAdListener(this, interstitialAd));
        interstitialAd.a(this.getActivity());
    }

    private String mParam1;
    private String mParam2;

}
