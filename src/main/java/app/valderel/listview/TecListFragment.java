package app.valderel.listview;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.valderel.AppRequestQueue;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.bean.Genre;
import app.valderel.view.WriteTechnicFragment;

/**
 * 유도테크닉 공유소 Fragment
 */
public class TecListFragment extends Fragment {
    /**
     * tag and logTag both hold the simple class name "TecListFragment"; logTag is the one used
     * when the server response is logged.
     */
    final String tag = TecListFragment.class.getSimpleName();
    /**
     * Stays 1, a single vertical list, when the fragment was built without arguments.
     */
    private int columnCount = 1;
    // 유도테크닉의 정보가 저장되어있는 arrayList
    ArrayList<Genre> technics;
    // 화면 구성 요소에 대한 Reference
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.new_technic)
    FloatingActionButton new_technic;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    final String logTag = TecListFragment.class.getSimpleName();

    // 권한 요청시 사용하는 코드값
    final int PERMISSION_REQUEST_CODE	 = 22;


    /**
     * 핸드폰 번호 읽기 권한이 있는지 체크 후 권한이 없으면 권한을 요청한다.
     */
    final void requestPhonePermission() {
        // 핸드폰 번호 읽기 권한 체크
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
        // 권한이 있으면 함수 종료
        if(permissionCheck == PackageManager.PERMISSION_GRANTED)
            return;
        // 권한이 없으면 권한 요청
        else
            ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
    }


    /**
     * 핸드폰 번호를 읽어온다.
     * READ_PHONE_STATE 권한이 필요하다
     * 사용처 : 글 작성 시 핸드폰 번호값 필요
     * @return 함수내에서 오류 발생 시 : 0, 권한 없음 : ""
     */
    private String getPhoneNumber() {
        // Starts as "0" so that any failure inside the try below returns "0". That keeps it apart
        // from "", which means the permission is missing.
        String   phNumber   = "0";
        TelephonyManager tMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // 핸드폰 번호 읽기 권한 체크
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);

        // 권한이 없으면 빈값을 리턴
        if(permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // An empty string means READ_PHONE_STATE is not granted. new_technic checks length()
            // == 0 to detect this case.
            return "";
        }
        // getLine1Number can return null; then replace throws and the catch leaves "0". replace
        // swaps every "+82", not only a leading one: "+8210xxxx" becomes "010xxxx".
        try {
            // +82제거
            phNumber = tMgr.getLine1Number().replace("+82", "0");
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return phNumber;
    }


    /**
     * 기본 생성자
     */
    public TecListFragment() {
    }

    /**
     * 열 개수를 인자로 가진 Fragment를 생성한다.
     */
    public static TecListFragment newInstance(int columnCount) {
        // The column count travels in the arguments Bundle, so it survives when the system
        // re-creates the fragment. The key "column-count" must match the one read in onCreate.
        TecListFragment fragment = new TecListFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only set when arguments exist; the plain constructor keeps the default of 1.
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
    }

    /**
     * Only called because setHasOptionsMenu(true) runs at the end of onCreateView. This uses the
     * same how_search menu as HowListFragment, with SearchQueryListener.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.how_search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.search_filter).getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run before recyclerView, progressBar or new_technic are touched,
        // since they stay null until bound.
        View view = inflater.inflate(R.layout.technic_list, container, false);
        // 바터나이프 설정
        ButterKnife.bind(this, view);

        Context context = view.getContext();
        // A count of 1 or less, including 0 or a negative value, gives a linear list; anything
        // larger gives a grid with that many columns.
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }

        // 유저 알림
        // 유도테크닉 공유소의 규칙을 설명
        SharedPreferences prefs = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The rule dialog appears only while rule_tech is not 1. HowListFragment keeps its own
        // key, rule_howto, in the same "Valderel" prefs.
        if(prefs.getInt("rule_tech", 0) != 1)
        {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("유도테크닉 공유소 규칙");
            builder.content("의도 : 유저 간 와일드 유도 테크닉 방법 공유\n" +
                    "1. 본인만의 테크닉이나, 아직 등록되지 않은 테크닉이 있다면 추가해주세요!\n" +
                    "2. 모든 게시글은 익명이고, 로그인을 필요로 하지 않습니다.\n" +
                    "3. 단, 악플 차단을 위해 테크닉을 등록할 시 전화번호가 수집됩니다.\n" +
                    "(다음 창에서 권한을 허용해주세요)\n" +
                    "4. 올린 게시글은 모두 심사를 진행하고, 심사에 통과하면 유저분들이 볼 수 있게 됩니다.\n" +
                    "\n" +
                    "게시글을 작성함으로써 개인정보처리방침에 동의하는 것으로 간주합니다.");
            builder.positiveText("확인");
            // Cannot be dismissed by Back or by an outside tap. The confirm button is the only way
            // out, and it leads to the permission request.
            builder.cancelable(false);
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // 핸드폰번호 가져오기 권한을 확인하고 요청가능한 상태면 권한 요청.
                    requestPhonePermission();
                }
            });
            builder.show();
        } else {
            requestPhonePermission();
        }
        // The flag is saved as soon as the dialog is shown, not when it is confirmed, so the rules
        // appear only on the first visit.
        editor.putInt("rule_tech", 1);
        editor.apply();
        // Scrolling down hides the write button and scrolling up shows it again.
        recyclerView.addOnScrollListener(new FabScrollListener(this));

        // 서버에서 초기 리스트 받아오기
        RequestQueue queue = AppRequestQueue.get(getContext());
        String _list_url = getString(R.string.server_url) + "getTechniques.jsp";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, _list_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A malformed body (JsonSyntaxException) or a null on the way is logged,
                        // and no adapter is set. The progress bar is hidden after the try in both
                        // cases.
                        try {
                            Log.d(logTag, response);
                            // The whole JSON array becomes the list of Genre items. The adapter
                            // gets a copy: search clears its list and refills it from technics.
                            technics = new Gson().fromJson(
                                    response, new TypeToken<ArrayList<Genre>>() {
                                    }.getType());

                            // 서버로부터 유도테크닉에 대한 정보를 받아 아답터에 연결.
                            // 아답터를 recyclerView와 연결.
                            recyclerView.setAdapter(new TechnicAdapter(new ArrayList<>(technics), getActivity()));

                        } catch (NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // 프로그레스 바를 더이상 표시하지 않습니다.
                        progressBar.setVisibility(View.GONE);
                    }
                },
                new TecListErrorListener(this));
        // On a network or server error Volley calls TecListErrorListener instead of onResponse, so
        // the progress bar handling above does not run.
        queue.add(stringRequest);

        // 옵션 메뉴(검색)를 사용하도록 설정한다.
        setHasOptionsMenu(true);

        return view;
    }


    @Override
    public void onResume() {
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        super.onResume();
        ((MainActivity)getActivity()).getSupportActionBar().setTitle("유도테크닉 공유소");
    }


    /**
     * 권한 요청에 대한 결과 확인
     * 만약 권한이 설정되지 않았다면 권한을 요청한다.
     * @param requestCode 요청할 권한의 keycode
     * @param permissions 요청한 권한 리스트
     * @param grantResults 권한이 설정되었나 여부 값. 배열로 넘어옴
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // 다른 요청 코드이거나 권한이 설정되지 않았으면 권한요청을 합니다.
        if (requestCode != PERMISSION_REQUEST_CODE
                || (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                || (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED))
            ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
    }


    /**
     * 글쓰기 버튼을 누르면 실행될 함수.
     */
    @OnClick(R.id.new_technic)
    public void new_technic() {
        String value = "";
        // The result is "0" on failure, "" without permission, or otherwise the number with +82
        // replaced.
        value = getPhoneNumber();
        // 번호를 제대로 불러오지 못함
        if (value == "0") {
            Toast.makeText(getActivity(), "폰 번호를 가져오는데 오류가 발생했습니다. 후기 작성 기능을 사용하실 수 없습니다.", Toast.LENGTH_SHORT).show();
        }
        // 악플 차단 체크
        else {
            // 서버와의 통신을 담당합니다.
            RequestQueue queue = AppRequestQueue.get(getContext());

            // The blocked-number list is requested in the background, and
            // PhoneBlockResponseListener receives this fragment and the number. The request is
            // sent before the permission check below, and the write screen opens without waiting
            // for its reply.
            Response.Listener 	postBlockedPhoneNum		= new PhoneBlockResponseListener(this, value);
            Response.ErrorListener 	postBlockedPhoneNumError = new TecListLogErrorListener(this);
            StringRequest request	= new StringRequest(Request.Method.GET, getString(R.string.server_url) + "getBlockedPhoneNum.jsp", postBlockedPhoneNum, postBlockedPhoneNumError);
            queue.add(request);

            // The number is read a second time. An empty result means no permission, and the whole
            // host activity is finished, not just this fragment.
            if (getPhoneNumber().length() == 0) {
                Toast.makeText(getActivity(), "게시글을 작성할 수 없습니다 : 전화 걸기 및 관리 권한 없음.", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else {
                WriteTechnicFragment fragment = WriteTechnicFragment.newInstance();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The last two animations run on pop, when Back returns to this list.
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.fade_in, android.R.anim.fade_out);
                // The write screen replaces the list in content_main and goes on the back stack, so
                // Back comes back here.
                transaction.replace(R.id.content_main, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }
}
