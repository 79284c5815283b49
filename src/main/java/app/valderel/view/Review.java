package app.valderel.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.valderel.AppRequestQueue;

import java.util.ArrayList;
import java.util.List;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.bean.DreamPreview;
import app.valderel.custom.EmptyRecyclerView;

/**
 * 자각몽 후기 게시판: the reviews, newest first, and the button that writes one.
 */
public class Review extends Fragment {
    final String tag = Review.class.getSimpleName();
    List<DreamPreview> reviews = new ArrayList<>();
    EmptyRecyclerView recyclerView;
    ProgressBar progressBar;
    FloatingActionButton new_review;
    View rootView;

    final int PERMISSION_REQUEST_CODE = 22;

    public Review() {
    }

    /** Asks for READ_PHONE_STATE when it is missing: writing a review needs the line number. */
    final void requestPhonePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
        }
    }

    /** The line number with +82 as 0; "" without the permission, "0" when it can't be read. */
    private String getPhoneNumber() {
        String phNumber = "0";
        TelephonyManager tMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            phNumber = tMgr.getLine1Number().replace("+82", "0");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return phNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_review, container, false);
        ButterKnife.bind(this, rootView);
        requestPhonePermission();
        recyclerView.addOnScrollListener(new ReviewScrollListener(this));

        reviews = new ArrayList<>();
        RequestQueue queue = AppRequestQueue.get(getContext());
        queue.add(new StringRequest(Request.Method.GET, getString(R.string.server_url) + "getReview.jsp",
                new ReviewLoadListener(this), new ReviewListErrorListener(this)));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("자각몽 후기 게시판");
    }

    /** The write button: the blocked-number check, then the write screen. */
    public void new_review() {
        String value = getPhoneNumber();
        if (value.equals("0")) {
            Toast.makeText(getActivity(), "폰 번호를 가져오는데 오류가 발생했습니다. 후기 작성 기능을 사용하실 수 없습니다.", Toast.LENGTH_SHORT).show();
        } else {
            RequestQueue queue = AppRequestQueue.get(getContext());
            queue.add(new StringRequest(Request.Method.GET, getString(R.string.server_url) + "getBlockedPhoneNum.jsp",
                    new ReviewPhoneCheckResponseListener(this, value), new ReviewLoggingErrorListener(this)));

            if (value.length() == 0) {
                Toast.makeText(getActivity(), "게시글을 작성할 수 없습니다 : 전화 걸기 및 관리 권한 없음.", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.replace(R.id.content_main, new WriteReviewFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }
}
