/*
 * Runs a step-by-step guide for the dream-diary app, keeping the current stage as an integer in
 * the private "Valderel" preferences. onCreateView binds the views, queues a diary-list request
 * and draws the current stage. Each press of the check button reads the stage, tests that stage's
 * condition (a preference flag, stored credentials, or the size of diaryEntries), and on success
 * writes the next stage and redraws. showCurrentStep maps the stored stage to a show method that
 * fills quest_title and quest_content with HTML-formatted text, then queues another diary-list
 * request. Stage 12 leads to -1, which shows the disabled screen.
 */
package app.valderel.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.valderel.AppRequestQueue;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.bean.Dream;

public class TutorialFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    @BindView(R.id.quest_title)
    TextView quest_title;
    @BindView(R.id.quest_content)
    TextView quest_content;
    @BindView(R.id.check_tutorial)
    Button check_tutorial;
    @BindView(R.id.tuto_background)
    ImageView tuto_background;
    /**
     * Copy of the stored stage, read again from preferences at the start of every check_tutorial
     * call; only that method reads it.
     */
    int stage =0;

    int loadCount=0;

    View rootView;
    /**
     * Diary list that the checks for stage 4 and stages 6 to 11 count; fetchDiaryList swaps in a
     * new empty list before each request, so right after a fetch its size is 0 and those checks
     * fail until entries are added to it.
     */
    ArrayList<Dream> diaryEntries = new ArrayList<Dream>();

    ArrayList pendingEntries = new ArrayList();

    public TutorialFragment() {
    }

    /**
     * Stores both strings in the argument bundle so they survive fragment re-creation; onCreate
     * reads them back.
     */
    public static TutorialFragment newInstance(String param1, String param2) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Advances the guide by at most one stage per press. stage is read once at the top, and every
     * later test compares against that copy, not the value just written, so passing stage 4 writes
     * 5 without also running the stage 5 test. A stored 0, 1 or -1 matches no branch, so the press
     * does nothing.
     */
    @OnClick(R.id.check_tutorial)
    public void check_tutorial() {

        // All tutorial state lives in the private "Valderel" preferences under the key "tutorial",
        // with 0 when unset.
        final SharedPreferences shared_temp = getActivity().getSharedPreferences("Valderel", Activity.MODE_PRIVATE);
        final SharedPreferences.Editor shared_tempEdit = shared_temp.edit();

        stage = shared_temp.getInt("tutorial", 0);

        // Stage 2 passes only when the seeLec flag in these preferences is true.
        if (stage == 2) {
            if (shared_temp.getBoolean("seeLec", false)) {
                Toast.makeText(getActivity(), "가이드가 완료되었습니다", Toast.LENGTH_SHORT).show();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so showCurrentStep below already reads the new stage.
                shared_tempEdit.putInt("tutorial", 3);
                shared_tempEdit.apply();

                showCurrentStep();

            } else {
                Toast.makeText(getActivity(), "가이드 완료 조건이 만족되지 않습니다", Toast.LENGTH_SHORT).show();
            }


        }
        if (stage == 3) {
            // Both the stored name and the stored password must be non-empty; a missing key reads
            // as the empty default and fails.
            if (shared_temp.getString("name", "").length() > 0 && shared_temp.getString("password", "").length() > 0) {
                Toast.makeText(getActivity(), "가이드가 완료되었습니다", Toast.LENGTH_SHORT).show();
                shared_tempEdit.putInt("tutorial", 4);
                shared_tempEdit.apply();

                showCurrentStep();
            } else {
                Toast.makeText(getActivity(), "가이드 완료 조건이 만족되지 않습니다", Toast.LENGTH_SHORT).show();
            }
        }


        if (stage == 4) {
            // Needs at least one entry in diaryEntries, which is empty right after each
            // fetchDiaryList call.
            if (diaryEntries.size() > 0) {
                Toast.makeText(getActivity(), "가이드가 완료되었습니다", Toast.LENGTH_SHORT).show();
                shared_tempEdit.putInt("tutorial", 5);
                shared_tempEdit.apply();

                showCurrentStep();
            } else {
                Toast.makeText(getActivity(), "가이드 완료 조건이 만족되지 않습니다", Toast.LENGTH_SHORT).show();
            }
        }

        if (stage == 5) {
            // Stage 5 passes only when the diaryDeleted flag in these preferences is true.
            if (shared_temp.getBoolean("diaryDeleted", false)) {
                Toast.makeText(getActivity(), "가이드가 완료되었습니다", Toast.LENGTH_SHORT).show();
                shared_tempEdit.putInt("tutorial", 6);
                shared_tempEdit.apply();

                showCurrentStep();
            } else {
                Toast.makeText(getActivity(), "가이드 완료 조건이 만족되지 않습니다", Toast.LENGTH_SHORT).show();
            }
        }
        if (stage == 6) {
            // Same test as stage 4: at least one entry.
            if (diaryEntries.size() > 0) {
                Toast.makeText(getActivity(), "가이드가 완료되었습니다", Toast.LENGTH_SHORT).show();
                shared_tempEdit.putInt("tutorial", 7);
                shared_tempEdit.apply();

                showCurrentStep();
            } else {
                Toast.makeText(getActivity(), "가이드 완료 조건이 만족되지 않습니다", Toast.LENGTH_SHORT).show();
            }
        }
        if (stage == 7) {
            // From here the required count rises with each stage: 3 at stage 7, then 10, 20, 30
            // and 50 at stages 8 to 11. For example, with 25 entries stages 8 and 9 can pass but
            // stage 10 fails.
            if (diaryEntries.size() >= 3) {
                Toast.makeText(getActivity(), "가이드가 완료되었습니다", Toast.LENGTH_SHORT).show();
                shared_tempEdit.putInt("tutorial", 8);
                shared_tempEdit.apply();

                showCurrentStep();
            } else {
                Toast.makeText(getActivity(), "가이드 완료 조건이 만족되지 않습니다", Toast.LENGTH_SHORT).show();
            }
        }
        if (stage == 8) {
            if (diaryEntries.size() >= 10) {
                Toast.makeText(getActivity(), "가이드가 완료되었습니다", Toast.LENGTH_SHORT).show();
                shared_tempEdit.putInt("tutorial", 9);
                shared_tempEdit.apply();

                showCurrentStep();
            } else {
                Toast.makeText(getActivity(), "가이드 완료 조건이 만족되지 않습니다", Toast.LENGTH_SHORT).show();
            }
        }
        if (stage == 9) {
            if (diaryEntries.size() >= 20) {
                Toast.makeText(getActivity(), "가이드가 완료되었습니다", Toast.LENGTH_SHORT).show();
                shared_tempEdit.putInt("tutorial", 10);
                shared_tempEdit.apply();

                showCurrentStep();
            } else {
                Toast.makeText(getActivity(), "가이드 완료 조건이 만족되지 않습니다", Toast.LENGTH_SHORT).show();
            }
        }
        if (stage == 10) {
            if (diaryEntries.size() >= 30) {
                Toast.makeText(getActivity(), "가이드가 완료되었습니다", Toast.LENGTH_SHORT).show();
                shared_tempEdit.putInt("tutorial", 11);
                shared_tempEdit.apply();

                showCurrentStep();
            } else {
                Toast.makeText(getActivity(), "가이드 완료 조건이 만족되지 않습니다", Toast.LENGTH_SHORT).show();
            }
        }
        if (stage == 11) {
            if (diaryEntries.size() >= 50) {
                Toast.makeText(getActivity(), "가이드가 완료되었습니다", Toast.LENGTH_SHORT).show();
                shared_tempEdit.putInt("tutorial", 12);
                shared_tempEdit.apply();

                showCurrentStep();
            } else {
                Toast.makeText(getActivity(), "가이드 완료 조건이 만족되지 않습니다", Toast.LENGTH_SHORT).show();
            }
        }
        // Stage 12 has no condition: one press sets the stage to -1, which showCurrentStep draws
        // as the disabled screen.
        if (stage == 12) {

            shared_tempEdit.putInt("tutorial", -1);
            shared_tempEdit.apply();

            Toast.makeText(getActivity(),"축하합니다. 앱을 재실행하면 가이드가 비활성화됩니다.",Toast.LENGTH_SHORT).show();


            showCurrentStep();

        }

    }

    //가이드를 수행함 tutorial 국면에 따라서
    public void showCurrentStep() {
        // Reads the stage again before each test instead of keeping one copy, so a change written
        // inside an earlier branch is seen by the later ones.
        final SharedPreferences shared_temp = getActivity().getSharedPreferences("Valderel", Activity.MODE_PRIVATE);
        final SharedPreferences.Editor shared_tempEdit = shared_temp.edit();

        // A stored 1 is raised to 2 here, and the stage 2 test below reads that new value, so
        // showIntroLecture runs twice for it. A stored 0 or any unlisted value shows no step text.
        if (shared_temp.getInt("tutorial", 0) == 1) {
            shared_tempEdit.putInt("tutorial", 2);
            shared_tempEdit.apply();

            showIntroLecture();
        }
        if (shared_temp.getInt("tutorial", 0) == 2) {


            showIntroLecture();
        }


        // Stage 3 leaves the check button as it is, while stages 4 to 11 hide it.
        if (shared_temp.getInt("tutorial", 0) == 3) {


            showDiaryIntro();
        }

        if (shared_temp.getInt("tutorial", 0) == 4) {
            // INVISIBLE keeps the button's space in the layout. Nothing here makes it visible
            // again, so only a fresh view from onCreateView starts from the layout's own
            // visibility.
            check_tutorial.setVisibility(View.INVISIBLE);

            showWriteDiary();
        }

        if (shared_temp.getInt("tutorial", 0) == 5) {
            check_tutorial.setVisibility(View.INVISIBLE);

            showDeleteDiary();
        }
        if (shared_temp.getInt("tutorial", 0) == 6) {
            check_tutorial.setVisibility(View.INVISIBLE);

            showFirstDiary();
        }
        if (shared_temp.getInt("tutorial", 0) == 7) {
            check_tutorial.setVisibility(View.INVISIBLE);

            showMemoryTraining();
        }


        if (shared_temp.getInt("tutorial", 0) == 8) {
            check_tutorial.setVisibility(View.INVISIBLE);

            showTechniqueHint();
        }

        if (shared_temp.getInt("tutorial", 0) == 9) {
            check_tutorial.setVisibility(View.INVISIBLE);

            showBasicDreamTraveler();
        }
        if (shared_temp.getInt("tutorial", 0) == 10) {
            check_tutorial.setVisibility(View.INVISIBLE);

            showDildDreamTravelerQuest();
        }
        if (shared_temp.getInt("tutorial", 0) == 11) {
            check_tutorial.setVisibility(View.INVISIBLE);

            showWildDreamTravelerQuest();
        }
        if (shared_temp.getInt("tutorial", 0) == 12) {


            showTutorialComplete();
        }
        if (shared_temp.getInt("tutorial", 0) == -1) {


            showTutorialDisabled();
        }
        // Ends every redraw with a fresh diary-list request.
        fetchDiaryList();

    }

    /**
     * Resets the counter and both lists, then queues a POST to getList.jsp on the configured
     * server URL, with the request and both listeners built around this fragment. Volley delivers
     * responses on the main thread after the current call returns, so the size returned here is
     * that of the new empty list.
     */
    public int fetchDiaryList() {


        loadCount=0;


        //일기장 목록 컨테이너
        diaryEntries = new ArrayList<Dream>();
        pendingEntries = new ArrayList();

        //서버에 일기장 목록을 요청함
        RequestQueue queue = AppRequestQueue.get(getContext());



                TutorialFragmentRequest getDiaryReq = new TutorialFragmentRequest(this, Request.Method.POST, getString(R.string.server_url) + "getList.jsp", new TutorialListResponseListener(this), new TutorialErrorListener(this));

                setHasOptionsMenu(true);

                // Add the request to the RequestQueue.
                queue.add(getDiaryReq);


        return diaryEntries.size();
    }

    //퀘스트 내용 변경
    public void showDildDreamTravelerQuest() {

        // Shown for stage 10; the text asks for 30 diaries, the count check_tutorial needs to
        // leave that stage.
        quest_title.setText("딜드 꿈 여행가");

        // Html.fromHtml turns the b and i tags into bold and italic spans in the TextView.
        quest_content.setText(

                Html.fromHtml("꿈 일기를 20편 정도 쓰셨으니 이제 꿈 기억력은 꽤 높아졌을거에요. 메뉴의 <b>자각몽 공식 오픈채팅방</b> 을 눌러 공식 오픈채팅방에 참여하는 걸 추천합니다. 오픈채팅방에서 다양한 꿈 여행가 분들과 이야기를 나눠보세요. 이제 다양한 테크닉을 활용해서 딜드나 와일드-과도기를 성공해봅시다. 이번 목표는 딜드를 성공하고, 와일드-과도기를 체험해 보는 겁니다. 꿈 일기도 꾸준히 써서 30편 이상 작성해봅시다!"));


    }

    //퀘스트 내용 변경
    public void showWildDreamTravelerQuest() {

        // Shown for stage 11, whose check needs 50 diaries.
        quest_title.setText("와일드 꿈 여행가");

        quest_content.setText(

                Html.fromHtml("마지막 가이드입니다, 꿈 일기를 50편 넘게 쓰고, 와일드를 성공해보세요. 모닝냅같은 기법을 쓰는 것도 추천드립니다. 건투를 빕니다!"));

        check_tutorial.setText("와일드 성공!");
    }

    public void showTutorialComplete() {

        // Shown for stage 12; a press of the relabelled button sets the stage to -1.
        quest_title.setText("가이드 이수 완료");

        quest_content.setText(

                Html.fromHtml("축하합니다. 모든 가이드를 이수하셨습니다. 당신은 이제 <b><i>꿈 여행가</i></b> 입니다. 앞으로 즐거운 꿈 여행 되시길 바랍니다!"));

        check_tutorial.setText("가이드 이수");
    }

    public void showTutorialDisabled() {

        quest_title.setText("가이드 비활성화됨");

        quest_content.setText(

                Html.fromHtml("가이드가 <b>비활성화</b>되었습니다. 앱을 재실행시 가이드 탭이 사라집니다."));


        // Hidden at -1, since check_tutorial has no branch for that stage.
        check_tutorial.setVisibility(View.INVISIBLE);
    }


    //퀘스트 내용 변경
    public void showIntroLecture() {

        // Shown for stage 2, which passes once the seeLec flag is set.
        quest_title.setText("자각몽의 기초에 대해서 알아봅시다");

        quest_content.setText(

                Html.fromHtml("좌측 상단의 메뉴 버튼을 누른 뒤 <b>자각몽 강좌</b>로 들어가서 강좌를 처음부터 <b><i>어디서부터 시작해야 합니까?</i></b> 까지 읽어주세요. 모두 읽고 나서 다시 가이드로 돌아온 뒤 <b>완료</b> 버튼을 누르면 다음 가이드로 넘어갈 수 있습니다."));

    }


    //퀘스트 내용 변경
    public void showDiaryIntro() {

        // Shown for stage 3, which passes once a name and a password are stored.
        quest_title.setText("일기장 가입하기");

        quest_content.setText(

                Html.fromHtml("강좌를 읽으셨다면, 자각몽을 하려면 왜 <b>꿈 일기</b>를 써야 하는지 아셨을 겁니다. 그럼, 꿈 일기를 써볼까요? 꿈 일기를 쓸려면 먼저 <b>회원가입</b>을 해야 합니다. 꿈 일기 서비스는 일기장을 아이디를 통해 저장하므로 폰을 바꿔도 아이디와 비밀번호만 기억한다면 일기장을 잃어버리지 않습니다. <b>일기장</b>탭으로 가서 우측 하단의 <b>+</b> 버튼을 눌러 회원가입(혹은 로그인)을 해주세요."));

    }


    //퀘스트 내용 변경
    public void showWriteDiary() {

        // Shown for stage 4, which needs one diary entry.
        quest_title.setText("일기장 작성하기");

        quest_content.setText(

                Html.fromHtml("일기장에 가입하셨군요! 이제 아이디와 비밀번호를 까먹지만 않으면 작성한 일기는 잃어버릴 일이 없답니다. 한번 시험 삼아 일기를 하나 작성해볼까요? <b>일기장</b>탭으로 가서 우측 하단의 <b>+</b>버튼을 누르고, <b>연필</b>버튼을 눌러서 새 일기장을 작성할 수 있습니다. " +
                                "모두 작성하고 나서 상단의 <b>체크</b>버튼을 눌러 저장하는 것 잊지 마세요."

                ));
    }


    //퀘스트 내용 변경
    public void showDeleteDiary() {

        // Shown for stage 5, which passes once the diaryDeleted flag is set.
        quest_title.setText("일기장 삭제하기");

        quest_content.setText(

                Html.fromHtml("첫 일기장을 작성하셨군요! 추가로 <b>+</b>버튼을 누르면 작성 버튼 위에 나오는 녹음 버튼은 아침에 비몽사몽해서 타자를 치기 힘들 때 꿈을 까먹지 않게 잠시 녹음해두는 기능이에요, 녹음을 해놓으면 나중에 일기장을 작성하며 들을 수 있습니다! 이제 일기를 작성했으니 삭제도 해볼까요? 작성한 일기장을 누른 뒤 상단의 <b>휴지통</b> 버튼을 눌러 삭제할 수 있습니다."

                ));
    }


    //퀘스트 내용 변경
    public void showFirstDiary() {

        // Shown for stage 6, which again needs at least one entry.
        quest_title.setText("첫 꿈 일기 작성");

        quest_content.setText(

                Html.fromHtml("좋아요, 이제 <b>진짜 꿈</b>을 일기로 써봅시다. 사람은 하루에 평균 4~5편 정도의 꿈을 꿉니다. 다 까먹는 것일 뿐이죠. 물론 꿈 일기를 많이 써서 꿈 기억력을 높인다면 더 많이, 오래 기억할 수 있겠죠. 꿈이 기억나지 않아 꿈 일기를 못 쓰겠으면 <b>강좌</b>에서 <b><i>꿈 일기의 중요성과 작성법</i></b> 을 확인해보세요. 만약 계속 기억이 나지 않는다면... 날 때까지 하는 겁니다."));


    }


    //퀘스트 내용 변경
    public void showMemoryTraining() {

        // Shown for stage 7; the text asks for 3 diaries, the same count its check requires.
        quest_title.setText("꿈 기억력 훈련");

        quest_content.setText(

                Html.fromHtml("축하해요, <b>진짜 꿈</b>을 일기장에 쓰셨군요! 하지만 하나로는 부족하답니다. 일단 <b>강좌</b>를 모두 보는 걸 추천드려요. 그리고 <b>단어 사전</b>이나 <b>테크닉 공유소</b>도 구경해보세요. <b>단어 사전</b>에는 자각몽 관련 전문 용어들이 설명되어 있고, <b>테크닉 공유소</b>는 자각몽에서 다양하게 활용 가능한 기술들을 다룹니다. 일기장도 적어도 꿈 3편은 기억해서 써보세요!"

                ));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // Binding must come before showCurrentStep, whose show methods write to quest_title,
        // quest_content and check_tutorial. The title call after it needs the host to be
        // MainActivity, or the cast fails.
        ButterKnife.bind(this, rootView); // injecting views

        ((MainActivity) getActivity()).getSupportActionBar().setTitle("가이드");

        // Glide loads the tutobg drawable in the background and sets it on tuto_background through
        // this target.
        com.bumptech.glide.request.target.DrawableImageViewTarget imageViewTarget = new com.bumptech.glide.request.target.DrawableImageViewTarget(
                tuto_background);

        Glide.with(this)
                .load(R.drawable.tutobg)
                .into(imageViewTarget);

        //일기장 리스트를 긁어옴
        fetchDiaryList();

        // With the fetchDiaryList call just above and the one at the end of showCurrentStep,
        // opening the tab queues two list requests.
        showCurrentStep();


        return rootView;


    }

    //퀘스트 내용 변경
    public void showTechniqueHint() {

        // Shown for stage 8; the text asks for 10 diaries, the count check_tutorial needs to leave
        // that stage.
        quest_title.setText("테크닉 시도&꿈 기억");

        quest_content.setText(

                Html.fromHtml("점점 꿈 기억력이 좋아지는 것 같군요, 아직 부족하지만 테크닉을 시도해봐도 좋을 것 같아요. 강좌를 모두 보셨다면 와일드와 딜드의 차이를 이미 알고 계시겠죠? 와일드 유도테크닉 중 하나인 <b>반전 깜박임</b>을 시도해보는 걸 추천해요. <b>반전 깜박임</b>에 대해서는 <b>유도테크닉 공유소</b>에서 찾을 수 있습니다. 그리고 <b>꿈 일기</b>를 10편까지 써보세요. 화이팅!"));


    }

    //퀘스트 내용 변경
    public void showBasicDreamTraveler() {

        // Shown for stage 9; the goal of 20 diaries in the text matches that stage's check.
        quest_title.setText("초보 꿈 여행가");

        quest_content.setText(

                Html.fromHtml("좋아요. 이제 꿈 일기 바에 대해서 알려드릴게요. 꿈 일기 바는 <b>일기장 목록</b> 상단에 있는 바를 말합니다. 일기를 2일에 한 번씩 꾸준히 쓰면 꿈 일기 바를 꽉 채울 수 있죠. 그리고 이제 다양한 테크닉을 혼자 시도해볼 시간이 됐습니다. 루딘프 앱에는 유용한 게 많답니다. 특히 설정에 있는 꿈 일기 분석 기능을 활용해보세요. 그리고 꿈 일기 20편을 쓰는 것을 목표로 합시다!"));

    }


}
