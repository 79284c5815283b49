/*
 * Shows the user's diary list and drives login, sign-up and diary creation from it. onCreate reads
 * the "Valderel" preferences, asks the server for an emergency alert and replaces the navigation
 * header. onCreateView binds the views and then queues getList.jsp requests whose listeners
 * receive this fragment. The floating plus button either expands two sub-buttons (new diary and
 * recording) or, when recording is turned off, opens the writer directly. Users with no stored
 * name or password are routed into login or sign-up input dialogs instead. The favourites filter,
 * clearing the search box and the swipe gesture each request the list again.
 */
package app.valderel.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.valderel.AppRequestQueue;

import butterknife.ButterKnife;

import java.util.ArrayList;

import app.valderel.ContactDeveloperListener;
import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.custom.EmptyRecyclerView;
import app.valderel.bean.Dream;

/**
 * Diary list screen. Each load or refresh sends list requests on the app's one queue; the
 * swipe gesture reloads through onRefresh.
 */
public class DiaryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Looked up in the host activity, not in this fragment's layout; it stays null when the
     * activity has no nav_view, and setHeaderName and setHeaderSubtitle catch the resulting
     * NullPointerException.
     */
    NavigationView navigationView;
    /**
     * Header inflated in onCreate; both header setters detach and reattach this same view before
     * writing into its text views.
     */
    View headerView;
    /**
     * This field and every view field below it up to recyclerView are set by
     * DiaryFragment_ViewBinding from the fragment_diary layout and set back to null on unbind, so
     * they hold views only between binding in onCreateView and unbind.
     */
    FloatingActionButton new_diary;
    ProgressBar archive;
    FloatingActionButton recording;
    FloatingActionButton plus;
    ProgressBar progressBar;
    SwipeRefreshLayout swipe_layout;
    CardView emergency_cardView;
    TextView emergency_title;
    TextView emergency_content;
    TextView textView2;
    EmptyRecyclerView recyclerView;
    /**
     * Set in onCreateOptionsMenu, so it is null until the options menu has been created.
     */
    MenuItem filterMenuItem;
    View rootView;
    /**
     * diaryList is created once in onCreate, while loadedDiaries is replaced by a new empty list
     * on every loadDiaries call.
     */
    ArrayList<Dream> diaryList, loadedDiaries;
    /**
     * Loaded once in onCreate and reused for every expand and collapse of the floating buttons.
     */
    private Animation showSubButtonAnim, showPlusAnim;
    Animation hideSubButtonAnim, hidePlusAnim;
    final String TAG = DiaryFragment.class.getSimpleName();
    /**
     * Both point to the app's private "Valderel" preferences file, the same file that plus and
     * new_diary open again through getActivity().
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * loadDiaries resets writtenDays to 0. plus() offers the birthday dialog only when loginStatus is
     * nonzero.
     */
    int writtenDays=0, itemCount = 0, loginStatus = 0;
    String userGender = "", userBirthday = "";

    /*
     UI 구성 요소를 추적하기 위한 boolean값 설정
     */
    Boolean fabsExpanded = false;
    int scrollY = 0;
    /**
     * Picks the favourites listener or the plain list listener in onCreateView and the branch in
     * onOptionsItemSelected; this class never assigns it after initialisation.
     */
    boolean showingFavorites = false;

    /**
     * Static, so one value is shared by every DiaryFragment instance and outlives any single
     * fragment; package-private, so other classes in app.valderel.view can reach these fields.
     */
    static String loginId = "";
    static String loginPassword = "";
    static String signUpPassword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Catches a NullPointerException from getActivity() and reports its message in a dialog
        // whose positive button goes to ContactDeveloperListener.
        try {
            prefs = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        }
        catch (NullPointerException e) {
            new MaterialDialog.Builder(getActivity())
                    .title("오류 발생")
                    .content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage())
                    .positiveText("문의하기")
                    .onPositive(new ContactDeveloperListener(getActivity()))
                    .show();
        }

        prefsEditor = prefs.edit();
        // The alert request is queued on the shared AppRequestQueue and answered later through
        // listeners that receive this fragment; onCreate does not wait for the answer.
        RequestQueue rq = AppRequestQueue.get(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                getString(R.string.server_url) + "emergencyAlert.jsp",
                new DiaryEmergencyAlertListener(this),
                new DiaryEmergencyAlertErrorListener(this));
        rq.add(stringRequest);

        navigationView = getActivity().findViewById(R.id.nav_view);
        if (navigationView != null) {
            // Drops whatever header sits at index 0 and inflates nav_header_main in its place,
            // keeping the new view in headerView for the header setters.
            navigationView.removeHeaderView(navigationView.getHeaderView(0));
            headerView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        }
        else {
            Log.d(TAG, "DiaryFragment navigationView is NULL");
            Toast.makeText(getActivity(), "오류 발생, 개발자에게 문의해주세요.", Toast.LENGTH_LONG).show();
        }

        showSubButtonAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.show_sub_button);
        hideSubButtonAnim = AnimationUtils.loadAnimation(getActivity(),R.anim.hide_sub_button);
        showPlusAnim = AnimationUtils.loadAnimation(getActivity(),R.anim.show_plus);
        hidePlusAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_plus);

        diaryList = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.diary, menu);
        // Both menu resources are inflated into the same menu, so findItem can return
        // action_search and action_filter from either file.
        inflater.inflate(R.menu.menu_history, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        filterMenuItem = menu.findItem(R.id.action_filter);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // A new DiarySearchListener is made each time the menu is created and tied to this
        // SearchView; every text change is forwarded to it.
        final DiarySearchListener diarySearch = new DiarySearchListener(this, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "onQueryTextSubmit");
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing filters the list (DiarySearchListener); clearing the query also reloads
                // the full list. Submitting returns false, so SearchView keeps its default submit
                // handling.
                if (newText.isEmpty() || newText.equals(""))
                onRefresh();
                return diarySearch.onQueryTextChange(newText);
            }
        });

    }

    /**
     * Stores the two strings in the argument bundle under "param1" and "param2"; a fragment built
     * with the plain constructor has no arguments.
     */
    public static DiaryFragment newInstance(String param1, String param2) {
        DiaryFragment fragment = new DiaryFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_diary, container, false);
        // Binding must come first, because it fills textView2, swipe_layout, recyclerView and the
        // buttons that the rest of this method uses.
        ButterKnife.bind(this, rootView);
        // loadDiaries queues its own archive request in addition to the list request queued below,
        // so each view creation sends two getList.jsp requests.
        loadDiaries();
        // An empty stored name means nobody is logged in, so the hint points to the plus button;
        // otherwise loginStatus is set to 1.
        if (prefs.getString("name","").length() == 0) {
            textView2.setText("오른쪽 아래 +버튼을 눌러 로그인하거나\n회원가입할 수 있습니다");
        } else {
            loginStatus = 1;
        }
        if(showingFavorites){
            filterMenuItem.setEnabled(false);
            RequestQueue rq = AppRequestQueue.get(getContext());
            DiaryWriterRequest mySR = new DiaryWriterRequest(this, Request.Method.POST, getString(R.string.server_url) + "getList.jsp", new DiaryFavoritesLoadListener(this), new DiaryFavoritesLoadErrorListener(this));
            setHasOptionsMenu(true); // 서치쿼리 부르기 위함
            rq.add(mySR);
            recyclerView.invalidate();
        }

        swipe_layout.setOnRefreshListener(this);

        // RecyclerView scroll 리스너 등록
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is the vertical scroll change. Zero or negative (moving toward the top, or a
                // horizontal-only event) collapses the buttons even when they are already
                // collapsed, replaying the hide animations, and this path ignores the useRec
                // setting that toggleFabs checks.
                if (dy <= 0) {
                    plus.startAnimation(hidePlusAnim);
                    new_diary.startAnimation(hideSubButtonAnim);
                    recording.startAnimation(hideSubButtonAnim);
                    new_diary.setClickable(false);
                    recording.setClickable(false);
                    fabsExpanded = false;
                }

            }
        });

        // The plain list request uses DiaryListListener; exactly one of this branch and the
        // favourites branch above runs, since showingFavorites does not change in between.
        if (!showingFavorites) {
            RequestQueue rq = AppRequestQueue.get(getContext());
            DiaryWriterRequest mySR = new DiaryWriterRequest(this, Request.Method.POST, getString(R.string.server_url) + "getList.jsp", new DiaryListListener(this), new DiaryListErrorListener(this));
            setHasOptionsMenu(true); // 서치쿼리 부르기 위함
            rq.add(mySR);
            recyclerView.invalidate();
        }
        return rootView;
    }

    // 액션바 라벨링
    @Override
    public void onResume() {
        super.onResume();

        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        ActionBar actionBar = ((MainActivity)getActivity()).getSupportActionBar();
        actionBar.setTitle("일기장");
        Log.d(TAG, "onResume()");
    }


    public void setHeaderName(String email) {

        try {
            // Removing the header at index 0 and headerView, then adding headerView back, leaves
            // this fragment's header attached as the one that shows the name.
            navigationView.removeHeaderView(navigationView.getHeaderView(0));
            navigationView.removeHeaderView(headerView);
            navigationView.addHeaderView(headerView);
            TextView navHeaderName = headerView.findViewById(R.id.textView_NavigationHeaderName);
            navHeaderName.setText(email);
        }
        catch (NullPointerException e) {
            // Reached when navigationView, headerView or the name text view is null; the dialog's
            // button opens a chooser for an email with a fixed error subject.
            new MaterialDialog.Builder(getActivity())
                    .title("오류 발생")
                    .content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage())
                    .positiveText("문의하기")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("plain/text");
                            String[] address = {"support@diary-service.example"};
                            intent.putExtra(Intent.EXTRA_EMAIL, address);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "[오류 신고] 일기장 편집 중 에러가 발생합니다.");
                            startActivity(Intent.createChooser(intent, "Send Email.."));
                        }
                    })
                    .show();
        }
    }

    public void setHeaderSubtitle(String subtitle) {

        try {
            // Same detach-and-reattach as setHeaderName, but a NullPointerException is only
            // printed, with no dialog.
            navigationView.removeHeaderView(navigationView.getHeaderView(0));
            navigationView.removeHeaderView(headerView);
            navigationView.addHeaderView(headerView);
            TextView navHeaderSubtitle = headerView.findViewById(R.id.textView_NavigationHeaderSubtitle);
            navHeaderSubtitle.setText(subtitle);
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(TAG, "Boolean : " + showingFavorites);
        // Only the filter item is handled, yet true is returned for every item, so the selection
        // is always treated as consumed.
        if (item.getItemId() == R.id.action_filter) {
            // Favourites shown: shows the all-diaries snackbar, disables the filter item and
            // reloads the whole list through onRefresh.
            if (showingFavorites) {
                Snackbar.make(rootView, "모든 일기장 보기", Snackbar.LENGTH_SHORT).show();
                filterMenuItem.setEnabled(false);
                onRefresh(); // 즐겨찾기에서 전체 보기 바꾸기
            }

            // Favourites not shown: shows the progress bar and asks getList.jsp again with
            // DiaryFavoritesFilterListener. Volley answers later, so showingFavorites cannot
            // change between the two checks and only one branch runs per tap.
            if (!showingFavorites) {
                Snackbar.make(rootView, "즐겨찾기만 보기", Snackbar.LENGTH_SHORT).show();
                filterMenuItem.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                RequestQueue rq = AppRequestQueue.get(getContext());
                StringRequest stringRequest = new DiaryWriterRequest(this, Request.Method.POST,
                        getString(R.string.server_url) + "getList.jsp",
                        new DiaryFavoritesFilterListener(this),
                        new DiaryFavoritesFilterErrorListener(this));
                rq.add(stringRequest);
            }
        }
        return true;
    }


    public void new_diary() {
        // Removes any stored photoId before the writer opens, so no value from an earlier entry is
        // still there.
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("photoId");
        editor.apply();

        // toggleFabs flips the button state and does nothing when useRec is false, which is the
        // path plus() takes into this method.
        toggleFabs();
        SharedPreferences sp;
        sp = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        // The writer receives the stored name and password, each defaulting to an empty string.
        WriteDiaryFragment wdf = WriteDiaryFragment.newInstance(sp.getString("name", ""),sp.getString("password", ""));

        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.fade_in, android.R.anim.fade_out);
        // Replacing content_main and adding to the back stack lets Back return to this list.
        fragmentTransaction.replace(R.id.content_main, wdf);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    public void recording() {
        toggleFabs();

        // Same transaction as new_diary, but it opens the recording fragment and changes no
        // preferences.
        recording recording_fragment = new recording();
        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.content_main, recording_fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void plus() {
        SharedPreferences sp = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

        // The birthday dialog is offered only to a logged-in user with both credentials stored
        // whose userData flag is false or absent.
        if (loginStatus != 0 && sp.getString("name", "").length() != 0
                && sp.getString("password", "").length() != 0 && !sp.getBoolean("userData", false))
            showBirthdayDialog();

        // 녹음 기능 on, off 를 위한 분기. 음성녹음버튼 세팅 분기
        if (sp.getBoolean("useRec", true)) {
            // With recording enabled (the default when useRec is unset), the tap flips the
            // sub-buttons, and the checks below may collapse them again at once.
            toggleFabs();

            // ID나 비밀번호에 " 가 있으면 저장된 계정 정보를 지우고 버튼을 닫은 뒤 경고를 띄움
            SharedPreferences.Editor editor = sp.edit();
            String id = sp.getString("name", "");
            String password = sp.getString("password", "");

            // A stored name or password containing a double quote wipes both credentials. The
            // local id and password keep their old values, so the empty check below still sees
            // them: for the name a"b with a nonempty password, the credentials are removed but the
            // login dialog is not shown.
            if (id.contains("\"")) {
                editor.remove("name");
                editor.remove("password");
                editor.apply();

                plus.startAnimation(hidePlusAnim);
                new_diary.startAnimation(hideSubButtonAnim);
                recording.startAnimation(hideSubButtonAnim);
                new_diary.setClickable(false);
                recording.setClickable(false);
                fabsExpanded = false;

                new MaterialDialog.Builder(getActivity())
                        .title("경고")
                        .content("ID(이름)에 특수기호 \" 를 포함할 수 없습니다\n" + "다시 시도해주세요.")
                        .positiveText("확인").show();
            }
            else if (password.contains("\"")) {
                plus.startAnimation(hidePlusAnim);
                new_diary.startAnimation(hideSubButtonAnim);
                recording.startAnimation(hideSubButtonAnim);
                new_diary.setClickable(false);
                recording.setClickable(false);
                fabsExpanded = false;

                editor.remove("name");
                editor.remove("password");
                editor.apply();

                new MaterialDialog.Builder(getActivity())
                        .title("경고")
                        .content("비밀번호에 특수기호 \" 를 포함할 수 없습니다\n" + "다시 시도해주세요.")
                        .positiveText("확인").show();
            }

            // If either credential is missing, the buttons collapse and login or sign-up is
            // offered instead.
            if (id.length() == 0 || password.length() == 0){
                plus.startAnimation(hidePlusAnim);
                new_diary.startAnimation(hideSubButtonAnim);
                recording.startAnimation(hideSubButtonAnim);
                new_diary.setClickable(false);
                recording.setClickable(false);
                fabsExpanded = false;

                showLoginRequiredDialog();
            }

        } else {
            // Recording disabled: there are no sub-buttons, and the tap opens the writer directly
            // once both credentials are stored.
            SharedPreferences sp2;
            sp2 = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            String id = sp2.getString("name", "");
            String password = sp2.getString("password", "");
            if (id.length() == 0 || password.length() == 0)
                showLoginRequiredDialog();

            else
                new_diary();
        }
    }

    @Override
    public void onRefresh() {
        // onRefresh queues two getList.jsp requests: the archive request inside loadDiaries and a
        // list request here with DiaryListResponseListener.
        loadDiaries();
        RequestQueue rq = AppRequestQueue.get(getContext());

        StringRequest stringRequest = new DiaryWriterRequest(this, Request.Method.POST,
                getString(R.string.server_url) + "getList.jsp",
                new DiaryListResponseListener(this),
                new DiaryLoggingErrorListener(this));

        rq.add(stringRequest);
        // The spinner stops as soon as the requests are queued, not when they are answered.
        swipe_layout.setRefreshing(false);
    }

    /**
     * Does nothing when useRec is false; otherwise it plays the show or hide animations and keeps
     * the sub-buttons clickable only while they are expanded, so hidden buttons take no taps.
     */
    public void toggleFabs() {

        // toggle buttons
        if(prefs.getBoolean("useRec", true)) {
            if (fabsExpanded) {
                plus.startAnimation(hidePlusAnim);
                new_diary.startAnimation(hideSubButtonAnim);
                recording.startAnimation(hideSubButtonAnim);
                new_diary.setClickable(false);
                recording.setClickable(false);
                fabsExpanded = false;
            } else {
                plus.startAnimation(showPlusAnim);
                new_diary.startAnimation(showSubButtonAnim);
                recording.startAnimation(showSubButtonAnim);
                new_diary.setClickable(true);
                recording.setClickable(true);
                fabsExpanded = true;
            }
        }
    }

    public void showBirthdayDialog() {
        // The dialog cannot be dismissed without confirming; input is numeric and exactly 8
        // characters, like the hint 20021202. The text goes to BirthdayInputCallback and the
        // confirm button to DiaryGenderDialogListener.
        try {
            new MaterialDialog.Builder(getActivity())
                    .title("유저정보 등록")
                    .content("아직 유저정보가 등록되어 있지 않군요.\n더 나은 서비스를 위해 본인의 생년월일을 입력해주세요! (숫자만)")
                    .cancelable(false)
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .inputRange(8, 8)
                    .input("예) 20021202", "", new BirthdayInputCallback(this))
                    .positiveText("확인")
                    .onPositive(new DiaryGenderDialogListener(this))
                    .show();
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a fresh list load: writtenDays goes back to 0 and new loadedDiaries and diaryIds lists
     * replace the old ones, so results from earlier loads are not mixed in.
     */
    public void loadDiaries() {
        writtenDays = 0;
        loadedDiaries =new ArrayList<Dream>();
        diaryIds = new ArrayList<Integer>();
        RequestQueue rq = AppRequestQueue.get(getContext());
        // Uses DiaryArchiveRequest with DiaryListResponse and DiaryErrorLogger, a different
        // request and listener pair from the list requests in onCreateView and onRefresh.
        DiaryArchiveRequest mySR = new DiaryArchiveRequest(this, Request.Method.POST, getString(R.string.server_url) + "getList.jsp", new DiaryListResponse(this), new DiaryErrorLogger(this));
        // setHasOptionsMenu(true) makes the system call onCreateOptionsMenu, which sets up search
        // and filterMenuItem.
        setHasOptionsMenu(true);
        rq.add(mySR);
    }

    /**
     * The login button leads to showIdDialog and the sign-up button to showSignUpDialog.
     */
    private void showLoginRequiredDialog()
    {
        new MaterialDialog.Builder(getActivity())
                .content("일기장에 로그인이 되어있지 않습니다, 계정이 없다면 회원가입을 해주세요.")
                .positiveText("로그인")
                .negativeText("회원가입")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showIdDialog();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showSignUpDialog();
                    }
                })
                .show();
    }

    /**
     * The sign-up name must be 2 to 4 characters and doubles as the login ID; it is passed to
     * DiaryNameInputCallback.
     */
    final void showSignUpDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("회원가입")
                .content("회원님의 이름을 입력해주세요, 이름은 로그인을 위한 ID로 사용됩니다.\n회원가입을 함으로써 개인정보처리방침에 동의하는 것으로 간주합니다.")
                .positiveText("확인")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(2, 4)
                .input("홍길동", "", new DiaryNameInputCallback(this))
                .show();
    }

    /**
     * Shows the progress bar before queueing the login request; nothing in this method hides it
     * again.
     */
    final void requestLogin() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new LoginRequest(this, Request.Method.POST, getString(R.string.server_url) + "loginProcess.jsp", new DiaryLoginResponseListener(this), new DiaryLoginErrorListener(this));
        RequestQueue rq = AppRequestQueue.get(getContext());
        rq.add(stringRequest);
    }

    /**
     * Password inputs here and in the login and sign-up password dialogs accept 8 to 25
     * characters, while the ID dialogs accept 2 to 4.
     */
    final void showPasswordConfirmDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("비밀번호 확인")
                .content("비밀번호를 다시 입력해주세요.")
                .positiveText("확인")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(8, 25)
                .input("입력한 비밀번호", "", new PasswordConfirmListener(this))
                .show();
    }

    /**
     * Login ID entry uses the same 2-to-4 range as the sign-up name; the text goes to
     * DiaryInputListener.
     */
    final void showIdDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("로그인")
                .content("ID(이름)을 입력해주세요.")
                .positiveText("확인")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(2, 4)
                .input("홍길동", "", new DiaryInputListener(this))
                .show();
    }

    /**
     * Login password entry; the text goes to LoginPasswordInputListener.
     */
    final void showLoginPasswordDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("비밀번호 입력")
                .content("비밀번호를 입력해주세요.")
                .positiveText("확인")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(8, 25)
                .input("비밀번호", "", new LoginPasswordInputListener(this))
                .show();
    }

    /**
     * First password entry during sign-up; the text goes to SignUpPasswordInputCallback.
     */
    final void showPasswordDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("비밀번호 입력")
                .content("비밀번호를 입력해 주세요. 비밀번호를 잊어버리면 작성한 일기장을 다시 찾을 수 없게 됩니다.")
                .positiveText("확인")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(8, 25)
                .input("비밀번호", "", new SignUpPasswordInputCallback(this))
                .show();
    }

    /**
     * Queues a DiaryPostRequest built from this fragment; success or failure comes back through
     * the register listeners.
     */
    public void insertUserData() {
        RequestQueue rq = AppRequestQueue.get(getContext());
        StringRequest stringRequest = new DiaryPostRequest(this, Request.Method.POST,
                getString(R.string.server_url) + "insertUserData.jsp",
                new DiaryRegisterResponseListener(this),
                new DiaryRegisterErrorListener(this));
        rq.add(stringRequest);
    }

    /**
     * Null until the first loadDiaries call, which happens in onCreateView; each later call
     * replaces it with a new empty list.
     */
    private ArrayList<Integer>diaryIds;
}
