/*
 * Fragment for writing and posting a diary. It restores a draft (bak_title, bak_content) from the
 * "Valderel" preferences and attaches watchers to both fields. The options menu drives everything
 * else: opening DrawingFragment when photoId is 0, toggling the favorite flag, playing, pausing
 * and rewinding the audio file in the cache directory, and confirming the post through a warning
 * dialog whose OK goes to SaveDiaryClickListener. The playback position is kept in playedLength
 * across pause and play, and onDestroy releases the recorder and player.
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

import java.io.File;
import java.io.IOException;

import app.valderel.ContactDeveloperListener;
import app.valderel.MainActivity;
import app.valderel.R;

public class WriteShareDiaryFragment extends Fragment {

    final String TAG = WriteShareDiaryFragment.class.getSimpleName();
    EditText diary_title;
    EditText diary_content;
    ProgressBar progressBar;
    String birth;
    String sex;
    View rootView;
    /**
     * Flipped by the two favorite menu items; each of them hides itself and shows the other.
     */
    boolean favorite = false;
    MenuItem addFavoriteItem;
    MenuItem removeFavoriteItem;
    int duration = 0;
    int recordLength = 0;
    /**
     * Resume position in milliseconds for the next play. Pause stores the player position here,
     * and rewind while paused subtracts 5000 from it.
     */
    int playedLength = 0;

    // Requests an ad from the Cauly SDK
    final void setupAd() {
        // Same call order as WriteTechnicFragment.setupAd; only the listener class differs, and
        // that listener gets both this fragment and the o instance.
        com.fsn.cauly.l adInfo = new com.fsn.cauly.m("CAULY_APP_CODE").a();
        com.fsn.cauly.o interstitialAd = new com.fsn.cauly.o();
        interstitialAd.a(adInfo);
        interstitialAd.a(new WriteShareDiaryAdListener(this, interstitialAd));
        interstitialAd.a(getActivity());
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity or its action bar is null, the NullPointerException is caught and its
        // message is shown in a dialog whose button goes to ContactDeveloperListener.
        try {
            ((MainActivity) getActivity()).getSupportActionBar().setTitle("공유 일기 작성");
        } catch (NullPointerException e) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("오류 발생");
            builder.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
            builder.positiveText("문의하기");
            builder.onPositive(new ContactDeveloperListener(getActivity()));
            builder.show();
        }

        // These are the arguments set by newInstance; without a bundle, mParam1 and mParam2 stay
        // null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }

        try {
            File.createTempFile("diaryrec.mp3", null, getActivity().getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Playback reads this path; if nothing playable is there, prepare fails and the play item
        // only shows a toast.
        recordFile = new File(getActivity().getCacheDir(), "diaryrec.mp3");
    }

    /**
     * Text is trimmed first, so text of only spaces or newlines counts as blank.
     */
    final boolean isBlank(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        // useRec defaults to true, so the recorder menu is added unless that setting is turned
        // off.
        if (sharedPreferences.getBoolean("useRec", true)) {
            inflater.inflate(R.menu.menu_recorder, menu);
        }
        inflater.inflate(R.menu.menu_image, menu);
        inflater.inflate(R.menu.menu_diary_save, menu);
        // These items are kept so the play, pause and rewind handlers can swap their visibility
        // later.
        playItem = menu.findItem(R.id.action_play);
        pauseItem = menu.findItem(R.id.action_pause);
        rewindItem = menu.findItem(R.id.action_rewind);
        addFavoriteItem = menu.findItem(R.id.action_favorite_normal);
        removeFavoriteItem = menu.findItem(R.id.action_favorite_remove);
    }

    @Override public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_write_diary, container, false);
        // Binding fills diary_title, diary_content and progressBar before the code below uses
        // them.
        ButterKnife.bind(this, rootView);

        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

        //폰트 설정
        int savedFontType = sharedPreferences.getInt("font", 0);
        // Font setting 0, which is also the default, applies the bundled typeface to both fields;
        // any other value keeps the default face and only sets sizes 20sp and 15sp.
        if (savedFontType == 0) {
            Typeface myTypeface = ResourcesCompat.getFont(getActivity(), R.font.nanum_barun_gothic);
            diary_title.setTypeface(myTypeface);
            diary_content.setTypeface(myTypeface);
        } else {
            diary_title.setTextSize(20);
            diary_content.setTextSize(15);
        }


        String titleBackup = sharedPreferences.getString("bak_title", "");
        String contentBackup = sharedPreferences.getString("bak_content", "");

        // A draft is restored when either saved part is non-empty; PostDiaryResponseListener
        // removes both keys after a successful post.
        if (titleBackup.length() != 0 || contentBackup.length() != 0) {
            diary_title.setText(titleBackup);
            diary_content.setText(contentBackup);
        }

        // Watchers are added after the restore, so calling setText on the saved draft does not
        // trigger them.
        diary_title.addTextChangedListener(new BackupTitleWatcher(this));
        diary_content.addTextChangedListener(new DraftSaveWatcher(this));
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        if (itemId == R.id.action_draw) {

            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            int photoId = sharedPreferences.getInt("photoId", 0);

            // photoId 0, the default, means no drawing is attached yet; any other value gets a
            // toast instead of a second drawing.
            if (photoId == 0) {

                DrawingFragment drawingFragment = new DrawingFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.replace(R.id.content_main, drawingFragment);
                // The back stack entry lets back return to this form with its fields.
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                Toast.makeText(getActivity(), "이미 일기장에 그림이 첨부되어있습니다.", Toast.LENGTH_SHORT).show();
            }
        }

        if (itemId == R.id.action_favorite_remove) {

            favorite = false;
            Snackbar.make(rootView, "일기장이 즐겨찾기에서 삭제되었습니다", Snackbar.LENGTH_LONG).show();
            addFavoriteItem.setVisible(true);
            removeFavoriteItem.setVisible(false);

        }

        if (itemId == R.id.action_favorite_normal) {

            favorite = true;
            Snackbar.make(rootView, "일기장이 즐겨찾기에 추가되었습니다", Snackbar.LENGTH_LONG).show();
            addFavoriteItem.setVisible(false);
            removeFavoriteItem.setVisible(true);

        }

        if (itemId == R.id.action_play) {

            // Any earlier player is released first, so only one player holds the audio file.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();

            try {

                mediaPlayer.setDataSource(recordFile.getPath());
                mediaPlayer.prepare();

            } catch (Exception e) {

                // Any failure to set the source or prepare ends here; returning true marks the
                // item as handled and skips the visibility changes below.
                Toast.makeText(getActivity(), "녹음한 꿈 일기가 없습니다.", Toast.LENGTH_SHORT).show();
                return true;

            }

            // Resumes from playedLength: 0 on the first play, otherwise the position saved by
            // pause, possibly lowered by rewind.
            mediaPlayer.seekTo(playedLength);
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new WriteShareDiaryPlaybackListener(this));
            this.playItem.setVisible(false);
            rewindItem.setVisible(true);
            pauseItem.setVisible(true);

        } else if (itemId == R.id.action_pause) {

            mediaPlayer.pause();
            // Saved so the next play seeks back here; pausing at 12000 ms stores 12000.
            playedLength = mediaPlayer.getCurrentPosition();
            Log.d("TEST", "playedLength is = " + playedLength);
            this.playItem.setVisible(true);
            rewindItem.setVisible(true);
            pauseItem.setVisible(false);

        } else if (itemId == R.id.action_rewind) {

            // A visible play item means playback is paused, so rewind only lowers the stored
            // position: from 12000, the next play starts at 7000. During playback it seeks the
            // live player 5000 ms back instead.
            if (this.playItem.isVisible()) {

                playedLength = playedLength - 5000;

            } else {

                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 5000);
            }
        }

        // Posting needs a non-cancelable warning dialog; on OK, SaveDiaryClickListener gets this
        // fragment and the menu item.
        if (itemId == R.id.action_confirm) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("경고");
            builder.content("확인 버튼을 누르면 일기장이 모두가 볼 수 있게 게시됩니다.");
            builder.positiveText("확인");
            builder.cancelable(false);
            builder.onPositive(new SaveDiaryClickListener(this, item));
            builder.show();
        }
        // Every branch except a failed play falls through to the superclass result.
        return super.onOptionsItemSelected(item);

    }

    @Override public void onDestroy() {
        super.onDestroy();
        // recorder is created with the fragment, so it is non-null here; mediaPlayer exists only
        // after a play.
        recorder.release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Stores both strings in the arguments bundle, which onCreate reads back into mParam1 and
     * mParam2.
     */
    public static WriteShareDiaryFragment newInstance(String param1, String param2) {

        WriteShareDiaryFragment fragment = new WriteShareDiaryFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);

        return fragment;
    }

    //for audio recording
    MediaRecorder recorder = new MediaRecorder();
    MediaPlayer mediaPlayer;
    MenuItem rewindItem;
    MenuItem pauseItem;
    MenuItem playItem;
    File recordFile;
    boolean isRecording = false;
    boolean isPlaying = false;
    private String mParam1;
    private String mParam2;
}
