/*
 * Provides the screen for writing a diary entry: it binds a title and content field, restores
 * backed-up text from the "Valderel" preferences, and on the confirm action checks the text and
 * queues a POST to insertDiary.jsp. The options menu also toggles a local favorite flag, opens
 * DrawingFragment when preferences record no attached drawing, and plays a recording from the
 * cache directory with pause and five-second rewind. Menu item references are captured in
 * onCreateOptionsMenu and used later in onOptionsItemSelected, so the favorite and playback
 * handlers rely on the menu having been created first. playedPosition carries the playback offset
 * between pause, rewind and the next play.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import app.valderel.AppRequestQueue;

import java.io.File;
import java.io.IOException;

import app.valderel.MainActivity;
import app.valderel.R;

public class WriteDiaryFragment extends Fragment {
    final String tag = WriteDiaryFragment.class.getSimpleName();

    String title, content;
    boolean isFavorite = false;

    int spareCount = 0;
    int reserveCount = 0;
    /**
     * Milliseconds into the recording where the next play starts. It is set on pause, lowered by
     * 5000 on rewind while paused, and passed to seekTo on play.
     */
    int playedPosition = 0;

    View rootView;
    EditText diary_title;
    EditText diary_content;
    ProgressBar progressBar;

    MenuItem addFavoriteItem, removeFavoriteItem;
    MenuItem playItem, pauseItem, rewindItem;

    /**
     * The cache-directory file diaryrec.mp3, set in onCreate. Playback reads it by path.
     */
    File recordFile;
    MediaRecorder recorder;
    /**
     * Null until the first play. Each play releases the previous player and builds a new one.
     */
    MediaPlayer mediaPlayer;

    boolean isRecording, isPlaying;

    private String argParam1,argParam2;

    /**
     * A MediaRecorder is made with every instance, so onDestroy can release it without a null
     * check.
     */
    public WriteDiaryFragment() { recorder = new MediaRecorder(); }

    /**
     * Stores both strings under param1 and param2 in the argument Bundle, and onCreate reads them
     * back into argParam1 and argParam2.
     */
    public static WriteDiaryFragment newInstance(String param1, String param2) {
        WriteDiaryFragment fragment = new WriteDiaryFragment();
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
        adView.a(new WriteDiaryAdListener(this, adView));
        adView.a(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a NullPointerException, such as one from a missing action bar, is caught here. The
        // dialog shows its message, and its positive button runs ContactDeveloperListener.
        try {
            ((MainActivity) getActivity()).getSupportActionBar().setTitle("일기 작성");
        } catch (NullPointerException e) {
            final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
            ErDialog.title("오류 발생");
            ErDialog.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
            ErDialog.positiveText("문의하기");
            ErDialog.onPositive(new app.valderel.ContactDeveloperListener(getActivity()));
            ErDialog.show();
        }

        if (getArguments() != null) {
            argParam1 = getArguments().getString("param1");
            argParam2 = getArguments().getString("param2");
        }

        // createTempFile adds a generated part and, for a null suffix, ".tmp" to the prefix.
        // recordFile below is built separately with the exact name diaryrec.mp3, and an
        // IOException here is only printed.
        try {
            File.createTempFile("diaryrec.mp3", null, getActivity().getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
        recordFile = new File(getActivity().getCacheDir(), "diaryrec.mp3");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player and the recorder hold native resources until they are released.
        if (mediaPlayer != null) mediaPlayer.release();
        recorder.release();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        // The recording menu is inflated only when useRec is true, which is also the default. The
        // title, array and toolbar menus are always inflated, in that order.
        boolean useRec = sharedPreferences.getBoolean("useRec", true);
        if (useRec) inflater.inflate(R.menu.activity_write_recording, menu);
        inflater.inflate(R.menu.activity_write_title, menu);
        inflater.inflate(R.menu.activity_write_array, menu);
        inflater.inflate(R.menu.activity_write_toolbar, menu);

        // These references are kept so onOptionsItemSelected can swap visibility within the
        // add/remove favorite pair and the play, pause and rewind items.
        addFavoriteItem = menu.findItem(R.id.action_favorite_add);
        removeFavoriteItem = menu.findItem(R.id.action_favorite_remove);

        playItem = menu.findItem(R.id.action_play);
        pauseItem = menu.findItem(R.id.action_pause);
        rewindItem = menu.findItem(R.id.action_rewind_5sec);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_write_diary, container, false);
        // Fills diary_title, diary_content and progressBar through WriteDiaryFragment_ViewBinding,
        // so it must run before any of them is used below.
        ButterKnife.bind(this, rootView);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

        int fontStatus = sharedPreferences.getInt("font", 0);

        // Font setting 0, also the default, gives both fields the bundled thin typeface. Any other
        // value keeps the default typeface and sets 20 sp for the title and 15 sp for the content.
        if (fontStatus==0) {
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.thin);
            diary_title.setTypeface(typeface);
            diary_content.setTypeface(typeface);
        }
        else {
            diary_title.setTextSize(20);
            diary_content.setTextSize(15);
        }

        diary_title.setOnFocusChangeListener(new WriteDiaryFocusListener(this));

        diary_content.addTextChangedListener(new WriteDiaryTextWatcher(this));

        String back_title = sharedPreferences.getString("bak_title", "");
        String back_content = sharedPreferences.getString("bak_content", "");

        // The backup is restored when either part is non-empty. For example, a saved title with no
        // saved content still restores the title.
        if (back_title.length()!=0 || back_content.length()!=0) {
            diary_title.setText(sharedPreferences.getString("bak_title", ""));
            diary_content.setText(sharedPreferences.getString("bak_content", ""));
        }

        // The title watcher is added after the restore, so the setText above does not reach it.
        // The content watcher added earlier does see that setText.
        diary_title.addTextChangedListener(new WriteDiaryTitleTextWatcher(this));

        diary_content.addTextChangedListener(new WriteDiaryTextWatcher(this));

        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

        if (item.getItemId()==R.id.attData) {
            int photoId = sharedPreferences.getInt("photoId", 0);

            // A photoId of 0, the default, means no drawing is attached yet. DrawingFragment then
            // replaces this fragment in content_main and goes on the back stack, so Back returns
            // here. Otherwise a toast says a drawing is already attached.
            if (photoId==0) {
                DrawingFragment drawingFragment = new DrawingFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

                // The slides play when DrawingFragment enters and this fragment exits. The fades
                // play when the back stack is popped.
                fragmentTransaction.setCustomAnimations(
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.content_main, drawingFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }

            else {
                Toast.makeText(getActivity(), "이미 일기장에 그림이 첨부되어있습니다.", Toast.LENGTH_SHORT).show();
            }
        }

        if (item.getItemId()==R.id.action_favorite_remove) {
            // Only one of the add and remove items is shown at a time. isFavorite keeps the choice
            // in this fragment.
            isFavorite = false;
            Snackbar.make(rootView, "일기장이 즐겨찾기에서 삭제되었습니다", Snackbar.LENGTH_LONG).show();
            addFavoriteItem.setVisible(true);
            removeFavoriteItem.setVisible(false);
        }

        if (item.getItemId()==R.id.action_favorite_add) {
            isFavorite = true;
            Snackbar.make(rootView, "일기장이 즐겨찾기에 추가되었습니다", Snackbar.LENGTH_LONG).show();
            addFavoriteItem.setVisible(false);
            removeFavoriteItem.setVisible(true);
        }

        if (item.getItemId()==R.id.action_play) {
            // Each play prepares a fresh player from recordFile. If setting the source or prepare
            // throws, for example when nothing has been recorded, a toast is shown and the menu
            // items keep their visibility.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();

            try {
                mediaPlayer.setDataSource(recordFile.getPath());
                mediaPlayer.prepare();
            } catch (Exception e) {
                Toast.makeText(getActivity(), "녹음한 꿈 일기가 없습니다.", Toast.LENGTH_SHORT).show();
                return super.onOptionsItemSelected(item);
            }

            // Seeking to playedPosition lets play resume where pause stopped. The completion
            // listener is given this fragment.
            mediaPlayer.seekTo(playedPosition);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new WriteDiaryPlaybackListener(this));
            playItem.setVisible(false);
            rewindItem.setVisible(true);
            pauseItem.setVisible(true);
        }

        else if (item.getItemId()==R.id.action_pause) {
            // The pause item is made visible only by a successful play, so mediaPlayer is set
            // here. Saving the position lets the next play, which builds a new player, resume
            // there. For example, pausing at 12300 ms stores 12300.
            mediaPlayer.pause();
            playedPosition = mediaPlayer.getCurrentPosition();
            Log.d("TEST", "playedLength is = " + playedPosition);
            playItem.setVisible(true);
            rewindItem.setVisible(true);
            pauseItem.setVisible(false);
        }

        else if (item.getItemId()==R.id.action_rewind_5sec) {
            // 일시정지 중이면 다음 재생 위치만 당겨둠
            if (playItem.isVisible()) {
                // For example, a pause at 12300 ms followed by one rewind gives 7300, and the next
                // play seeks there.
                playedPosition = playedPosition - 5000;
            }
            else {
                // While playing, the player seeks 5000 ms back from its live position, for example
                // from 20000 to 15000.
                int curr = mediaPlayer.getCurrentPosition();
                mediaPlayer.seekTo(curr - 5000);
            }
        }

        else if (item.getItemId()==R.id.action_confirm) {
            String diaryName = sharedPreferences.getString("name", "");
            String diaryPw = sharedPreferences.getString("password", "");

            // 저장된 로그인 정보가 없는 경우
            if (diaryName.length() == 0 || diaryPw.length() == 0) {
                final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
                ErDialog.title("로그인 정보 없음");
                ErDialog.content("로그인 정보를 찾을 수 없습니다.\n앱을 종료하신 뒤 다시 로그인 해주세요.");
                ErDialog.positiveText("확인");
                ErDialog.show();
            }

            else {
                // The text is copied into the title and content fields before the request is
                // built. Each double quote becomes two single quotes, so say "hi" becomes say
                // ''hi''.
                title = diary_title.getText().toString();
                content = diary_content.getText().toString();

                if (title.contains("\"")) {
                    title = title.replaceAll("\"", "''");
                }

                if (content.contains("\"")) {
                    content = content.replaceAll("\"", "''");
                }

                // The bar is shown and the item disabled before the checks. Each failed check
                // hides the bar and re-enables the item. After a request is queued this method
                // undoes neither, and both listeners receive the item.
                progressBar.setVisibility(View.VISIBLE);
                item.setEnabled(false);

                // The checks read the field text, not the quote-replaced copy. The title is
                // checked before the content, and whitespace alone counts as blank.
                if (isBlank(diary_title)) {
                    progressBar.setVisibility(View.INVISIBLE);

                    final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
                    ErDialog.title("저장 실패");
                    ErDialog.content("제목을 입력해주세요.");
                    ErDialog.positiveText("확인");
                    ErDialog.show();
                    item.setEnabled(true);
                }

                else if (isBlank(diary_content)) {
                    progressBar.setVisibility(View.INVISIBLE);

                    final MaterialDialog.Builder ErDialog = new MaterialDialog.Builder(getActivity());
                    ErDialog.title("저장 실패");
                    ErDialog.content("내용을 입력해주세요.");
                    ErDialog.positiveText("확인");
                    ErDialog.show();
                    item.setEnabled(true);
                }

                else {
                    // Posts to the server_url string resource plus insertDiary.jsp on the shared
                    // AppRequestQueue. The request object is given this fragment.
                    AppRequestQueue.get(getContext()).add(new WriteDiaryRequest(this, Request.Method.POST, getString(R.string.server_url) + "insertDiary.jsp", new SaveDiaryResponseListener(this, item), new SaveErrorListener(this, item)));
                }
            }
        }
        // Every branch falls through to the superclass result, so this method never reports an
        // item as handled itself.
        return super.onOptionsItemSelected(item);
    }

    /**
     * True when the text is empty after trim. For example, "   " is blank but " a " is not.
     */
    private boolean isBlank(EditText field) {
        return field.getText().toString().trim().length() == 0;
    }
}
