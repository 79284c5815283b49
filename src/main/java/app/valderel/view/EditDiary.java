package app.valderel.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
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
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.valderel.AppRequestQueue;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.IOException;

import app.valderel.MainActivity;
import app.valderel.R;

/**
 *     This class provides an edit diary feature.
 */
public class EditDiary extends Fragment {

    final String tag = EditDiary.class.getSimpleName();

    private String diaryTitle, diaryContent;
    String diaryId, diaryFavorite, diaryDate;
    String titleText, contentText;
    String year, month, day;
    View rootView;

    @BindView(R.id.edit_diary_title) EditText diary_title;
    @BindView(R.id.edit_diary_content) EditText diary_content;
    @BindView(R.id.edit_diary_progress) ProgressBar progressBar;

    /**
     * Created at field init with this fragment, so the listener is ready before any date menu item
     * can be tapped.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new EditDiaryDateListener(this);
    
    // Menu items for playing the voice recording.
    MenuItem playItem, stopItem, rewindItem;
    
    MediaPlayer player;
    MediaRecorder recorder = new MediaRecorder();

    File recordFile;

    public EditDiary() {
        // Required empty public constructor
    }

    /**
     * This method is the first place where the fragment's running. The EditDiary Fragment
     * reads the diary id, title, content, favourite flag and date from its arguments.
     * @param savedInstanceState A Bundle containing the fragment's previously saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            diaryId = getArguments().getString(ARG_PARAM1);
            diaryTitle = getArguments().getString(ARG_PARAM2);
            diaryContent = getArguments().getString(ARG_PARAM3);
            diaryFavorite = getArguments().getString(ARG_PARAM4);
            diaryDate = getArguments().getString(ARG_PARAM5);
        }

        // Creates a temporary file in the cache directory.
        try {
            File.createTempFile("diaryrec.mp3", null, getActivity().getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Playback reads this fixed path in the cache directory, so recording and playing must
        // agree on the name "diaryrec.mp3".
        recordFile = new File(getActivity().getCacheDir(), "diaryrec.mp3");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player and the recorder hold native resources until they are released.
        if (player != null) player.release();
        recorder.release();
    }

    /**
     * This method attaches the menu layout to the activity.
     * @param menu Menu which will be attached to this fragment.
     * @param inflater MenuInflater to inflate the menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Same preferences file the request classes read; "useRec" counts as on when it was never
        // set.
        SharedPreferences prefs = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        
        // Displays the recording menu only when recording is enabled in the preferences.
        if (prefs.getBoolean("useRec", true)) {
            inflater.inflate(R.menu.menu_play_recording, menu);
        }
        
        inflater.inflate(R.menu.menu_submit, menu);
        inflater.inflate(R.menu.menu_change_date, menu);

        // findItem returns null for ids that were not inflated, so these stay null when recording
        // is turned off; the playback branches are only reached through these items.
        playItem = menu.findItem(R.id.action_play_recording);
        stopItem = menu.findItem(R.id.action_stop_playing);
        rewindItem = menu.findItem(R.id.action_rewind);

    }

    /**
     * This method inflates the view and makes the fonts change easily.
     * @param inflater LayoutInflater to inflate the view.
     * @param container ViewGroup which contains this fragment.
     * @param savedInstanceState A Bundle containing the fragment's previously saved state.
     * @return The inflated root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_edit_diary, container, false);
        ButterKnife.bind(this, rootView);
        
        SharedPreferences prefs = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

        // Change fonts on the EditTexts.
        if (prefs.getInt("font", 0) == 0) {
            Typeface typeFace = ResourcesCompat.getFont(getActivity(), R.font.nanum_pen_font);

            diary_title.setTypeface(typeFace);
            diary_content.setTypeface(typeFace);

        } else {
            diary_title.setTextSize(20);
            diary_content.setTextSize(15);
        }

        /**
         * Change the title in toolbar to "일기장 수정" ("edit diary" in english), and
         * fill the fields with pre-written title and content of diary to edit.
         */
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("일기장 수정");
        
        diary_title.setText(diaryTitle);
        diary_content.setText(diaryContent);

        // Options menu callbacks for this fragment start only after this call.
        setHasOptionsMenu(true);

        return rootView;
    }


    /**
     * When one of the menu items is clicked, proceed along specific actions.
     * R.id.action_play_recording, R.id.action_stop_playing, R.id.action_rewind: Control the recording.
     * R.id.edit_diary_date: Change diary's date.
     * R.id.action_steady_submit: Submit the revised diary.
     * @param item Menu item which is selected.
     * @return If it's done by super class, consume by it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_play_recording) {
            

            // A fresh player per play, so playing again after stop never needs the stopped player
            // to be prepared again.
            if (player != null) player.release();
            player = new MediaPlayer();

            try {
                player.setDataSource(recordFile.getPath());
                // Synchronous prepare; if it fails, the dialog shows the message and the menu
                // items keep their current visibility.
                player.prepare();

            } catch (Exception e) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("오류 발생");
                builder.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
                builder.positiveText("문의하기");
                builder.onPositive(new app.valderel.ContactDeveloperListener(getActivity()));

                builder.show();

                return super.onOptionsItemSelected(item);
            }


            player.start();
            Snackbar.make(rootView, "재생 시작", Snackbar.LENGTH_LONG).show();
            player.setOnCompletionListener(new EditDiaryPlaybackListener(this));

            // While playing, only stop and rewind are offered; stop restores play.
            playItem.setVisible(false);
            rewindItem.setVisible(true);
            stopItem.setVisible(true);

        } else if (id == R.id.action_stop_playing) {
            player.stop();
            Snackbar.make(rootView, "재생 중지", Snackbar.LENGTH_LONG).show();

            playItem.setVisible(true);
            rewindItem.setVisible(false);
            stopItem.setVisible(false);

        } else if (id == R.id.action_rewind) {
            // Seeks back 5000 ms from the current position, e.g. 12000 ms becomes 7000 ms.
            player.seekTo(player.getCurrentPosition() - 5000);
            Snackbar.make(rootView, "5초 뒤로", Snackbar.LENGTH_LONG).show();

        } else if (id == R.id.action_steady_submit) {

            // Enable progress bar.
            progressBar.setVisibility(View.VISIBLE);

            // Get edited texts.
            titleText = diary_title.getText().toString();
            contentText = diary_content.getText().toString();

            // Replaces each double quote with two single quotes.
            if (titleText.contains("\"")) {
                // The regex is just a literal double quote, so each one becomes two single quotes:
                // say "hi" turns into say ''hi''.
                titleText = titleText.replaceAll("\"", "''");
            }

            if (contentText.contains("\"")) {
                contentText = contentText.replaceAll("\"", "''");
            }

            // Disable this item while the edit is being submitted.
            item.setEnabled(false);

            // Validation reads the EditTexts, not the escaped copies; whitespace-only text counts
            // as empty.
            if (isEmpty(diary_title)) {
                progressBar.setVisibility(View.INVISIBLE);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("수정 실패");
                builder.content("제목을 입력해주세요.");
                builder.positiveText("확인");
                builder.show();

                item.setEnabled(true);

            } else if (isEmpty(diary_content)) {
                progressBar.setVisibility(View.INVISIBLE);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("수정 실패");
                builder.content("내용을 입력해주세요.");
                builder.positiveText("확인");
                builder.show();

                item.setEnabled(true);

            } else {
                RequestQueue queue = AppRequestQueue.get(getContext());

                // titleText and contentText are already set above when this request is built and
                // queued.
                EditDiaryRequest stringRequest = new EditDiaryRequest(this,
                        Request.Method.POST,
                        getString(R.string.server_url) + "updateDiary.jsp",
                        new EditDiaryResponseListener(this, item),
                        new EditDiaryErrorListener(this, item));

                queue.add(stringRequest);

            }

        } else if (id == R.id.edit_diary_date) {

            try {

                // The date is split on "-" into year, month and day; the picker takes a zero-based
                // month, so month "3" is passed as 2.
                String[] splitedDate = diaryDate.split("-");

                year = splitedDate[0];
                month = splitedDate[1];
                day = splitedDate[2];

                new DatePickerDialog(getActivity(), dateSetListener, Integer.parseInt(year),
                        Integer.parseInt(month) - 1, Integer.parseInt(day)).show();

            } catch (NullPointerException e) {
                e.printStackTrace();

                Toast.makeText(getActivity(), "오류로 인해 일기장의 날짜를 수정할 수 없습니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();

            }

        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A function to load Cauly Ads in this fragment.
     */
    final void loadAd() {

        com.fsn.cauly.l adInfo = new com.fsn.cauly.m("YOUR_CAULY_APP_CODE")
                .a();

        com.fsn.cauly.o ad = new com.fsn.cauly.o();
        ad.a(adInfo);

        // The listener receives both this fragment and the ad object.
        ad.a(new CaulyAdListenerEdit(this, ad));

        ad.a(getActivity());

    }

    /**
     * Five fragment arguments, which contain diary id, title, content, favourite flag and date, respectively
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys pair with the order of newInstance parameters: id, title, content, favourite flag, date.
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    /**
     * Values travel as fragment arguments, so they are still there when the framework recreates
     * the fragment through the empty constructor.
     */
    public static EditDiary newInstance(String diaryId, String diaryTitle, String diaryContent,
                                        String diaryFavorite, String diaryDate) {

        EditDiary fragment = new EditDiary();
        Bundle args = new Bundle();

        args.putString(ARG_PARAM1, diaryId);
        args.putString(ARG_PARAM2, diaryTitle);
        args.putString(ARG_PARAM3, diaryContent);
        args.putString(ARG_PARAM4, diaryFavorite);
        args.putString(ARG_PARAM5, diaryDate);

        fragment.setArguments(args);

        return fragment;
    }

    // A method for checking if the EditText is empty or not.
    private boolean isEmpty(EditText editText) {
        // Trimming makes text of only spaces or newlines count as empty.
        return editText.getText().toString().trim().length() == 0;
    }


}
