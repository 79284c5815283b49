package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import app.valderel.AppRequestQueue;
import com.fsn.cauly.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.bean.Dream;
import billing.BillingHelper;

/**
 * 설정: a list of actions whose row ids (0 to 15) SettingItemClickListener dispatches on. The labels
 * of the switches follow the stored preferences (updateMenuTitles).
 */
public class setting extends Fragment {
    static final String TAG = setting.class.getSimpleName();
    /** The birth date (8 digits) and the sex ("male" or "female") that SettingRequest sends. */
    String enteredBirthDate = "";
    String chosenSex = "";
    /** The last dream analysis, as shown and sent (SettingFeedbackRequest). */
    StringBuilder resultText = new StringBuilder();
    /** The diaries of the analysis running (ListLoadListener adds them). */
    ArrayList<Dream> diaryList = new ArrayList<>();
    /** The purchases: "removead" takes the ads away. */
    BillingHelper adManager = new BillingHelper();
    final List<String> menuTitles = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("설정");
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, menuTitles);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new SettingItemClickListener(this));
        updateMenuTitles();
        return list;
    }

    /** The rows in id order; a switch's row names what a tap will do now. */
    void updateMenuTitles() {
        SharedPreferences prefs = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        menuTitles.clear();
        menuTitles.add("일기장 로그아웃");
        menuTitles.add("꿈 일기 분석");
        menuTitles.add(prefs.getInt("TodayTip", 0) == 0 ? "오늘의 팁 켜기" : "오늘의 팁 끄기");
        menuTitles.add(prefs.getInt("font", 0) == 0 ? "일기장 폰트를 기기 기본 폰트로" : "일기장 폰트를 앱 기본 폰트로");
        menuTitles.add(prefs.getBoolean("align_center", false) ? "꿈일기 텍스트 왼쪽정렬" : "꿈일기 텍스트 중앙정렬");
        menuTitles.add(prefs.getBoolean("contentFirst", true) ? "제목 마지막에 쓰기 끄기" : "제목 마지막에 쓰기 켜기");
        menuTitles.add(prefs.getBoolean("showDiaryTips", true) ? "일기 작성 팁 메시지 끄기" : "일기 작성 팁 메시지 켜기");
        menuTitles.add("생년월일과 성별 등록");
        menuTitles.add("일기장 비밀번호 변경");
        menuTitles.add("개발자에게 문의하기");
        menuTitles.add("카카오톡으로 앱 공유하기");
        menuTitles.add("광고 제거 (비활성화)");
        menuTitles.add("구매내역 복원");
        menuTitles.add("일기장 내보내기");
        menuTitles.add("가이드 끄기");
        menuTitles.add("개인정보 처리방침");
        adapter.notifyDataSetChanged();
    }

    /** The interstitial ad shown before the analysis. */
    void showAd() {
        o ad = new o();
        ad.a(new com.fsn.cauly.m("CAULY_APP_CODE").a());
        ad.a(new AdLoadListener(this, ad));
        ad.a(getActivity());
    }

    /** Asks for the account's diaries; ListLoadListener analyses them. */
    void startAnalysis() {
        diaryList = new ArrayList<>();
        AppRequestQueue.get(getContext()).add(new SettingAuthRequest(this, Request.Method.POST,
                getString(R.string.server_url) + "getList.jsp", new ListLoadListener(this),
                new SettingDataErrorListener(this)));
    }

    /**
     * Counts the diaries, the favourites, the dates they span, the average length of a diary and
     * the words written most often (of two letters or more, in titles and contents); shows the
     * result and sends it.
     */
    void analyzeDiaries(List<Dream> dreams) {
        int favorites = 0;
        int letters = 0;
        String first = dreams.get(0).getDate();
        String last = first;
        Map<String, Integer> words = new HashMap<>();
        for (Dream dream : dreams) {
            favorites += dream.isFav() ? 1 : 0;
            letters += dream.getContent().length();
            first = dream.getDate().compareTo(first) < 0 ? dream.getDate() : first;
            last = dream.getDate().compareTo(last) > 0 ? dream.getDate() : last;
            for (String word : (dream.getTitle() + " " + dream.getContent()).split("[\\s\\p{Punct}]+")) {
                if (word.length() > 1) {
                    Integer count = words.get(word);
                    words.put(word, count == null ? 1 : count + 1);
                }
            }
        }
        List<Map.Entry<String, Integer>> often = new ArrayList<>(words.entrySet());
        Collections.sort(often, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                return b.getValue() - a.getValue();
            }
        });
        resultText.append("분석한 꿈 일기: ").append(dreams.size()).append("개 (").append(first)
                .append(" ~ ").append(last).append(")\n");
        resultText.append("즐겨찾기한 꿈: ").append(favorites).append("개\n");
        resultText.append("꿈 일기 평균 길이: ").append(letters / dreams.size()).append("자\n");
        resultText.append("자주 나온 단어:");
        for (int i = 0; i < often.size() && i < 5 && often.get(i).getValue() > 1; i++) {
            resultText.append(' ').append(often.get(i).getKey()).append('(').append(often.get(i).getValue()).append(')');
        }
        new MaterialDialog.Builder(getActivity())
                .title("꿈 일기 분석 결과")
                .content(resultText)
                .positiveText("확인")
                .onPositive(new SettingNoopListener(this))
                .show();
        AppRequestQueue.get(getContext()).add(new SettingFeedbackRequest(this, Request.Method.POST,
                getString(R.string.server_url) + "insertFeedback.jsp", new SettingResponseListener(this),
                new SettingSilentErrorListener(this)));
    }
}
