/*
 * Fragment that records audio from the microphone with MediaRecorder. It asks for RECORD_AUDIO
 * when its view is created, and the mic button switches between starting and stopping a recording.
 * Starting rebuilds the recorder onto a cache file, starts it, and starts a RecordingSession with
 * a level callback; stopping ends both and pops the fragment off the back stack. The isRecording
 * flag links the two taps, and onDestroy stops the session and releases the recorder. A second
 * button offers to turn the recording feature off after a confirmation dialog.
 */
package app.valderel.view;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fsn.cauly.CaulyAdView;

import java.io.File;
import java.io.IOException;

import app.valderel.R;

public class recording extends Fragment {
    /**
     * Created along with the fragment, so prepareRecorder and onDestroy can call release on it
     * even before the first recording.
     */
    MediaRecorder mediaRecorder = new MediaRecorder();

    ImageView mic;
    Button noRec;
    CaulyAdView adView;

    /**
     * Set after start() succeeds and cleared when stop() ends the recording, even when it fails;
     * mic() uses it to choose which branch runs.
     */
    boolean isRecording = false;


    /**
     * Sent with each permission request; onRequestPermissionsResult compares the returned code
     * against it.
     */
    final int permissionRequestCode = 22;

    /**
     * Argument keys read in onCreate, only when arguments were supplied; the values go into param1
     * and param2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    private RecordingSession session;

    /**
     * Passed to session.start; its second argument is frameSize * channelCount, which is 256 * 1 =
     * 256 with these values.
     */
    private int sampleRate = 8000;
    private int frameSize = 256;
    private int channelCount = 1;

    ProgressBar decibel;

    final String logTag = recording.class.getSimpleName();

    public recording() {
        // Required empty public constructor
    }

    /**
     * Returns at once when RECORD_AUDIO is already granted; otherwise it asks the system, and the
     * answer arrives in onRequestPermissionsResult. A NullPointerException during the check is
     * caught and logged, and a toast asks the user to check permission settings.
     */
    final void requestRecordPermission() {
        try {
            Log.d(logTag, "requestPermission");
            int status = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
            if (status == PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, permissionRequestCode);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "퍼미션에 오류가 발생했습니다. 권한 설정을 확인해주세요.", Toast.LENGTH_SHORT).show();
        }

    }

    // Shifts and scales the level reading onto the progress bar range
    final void setDecibelLevel(int decibelValue) {
        // Example: -60 becomes 0, -30 becomes 60 and 0 becomes 120; ProgressBar.setProgress clamps
        // anything outside the bar's range.
        int uiLevel = (decibelValue + 60) * 2;
        decibel.setProgress(uiLevel);
    }
    /**
     * Releases the previous recorder and builds a new one each time. The setter order (source,
     * format, encoder, then rate and bitrate) follows the state sequence MediaRecorder requires.
     */
    void prepareRecorder() {
        mediaRecorder.release();
        mediaRecorder = new MediaRecorder();
        // A configuration failure is reported by toast, but the method goes on to the output file
        // and prepare steps.
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(96000);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "알 수 없는 오류로 인해 마이크를 불러오는데 실패했습니다. 녹음 기능을 사용하실 수 없습니다.", Toast.LENGTH_SHORT).show();
        }
        try {
            File.createTempFile("diaryrec.mp3",  null, getActivity().getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The output path is the same fixed name in the cache directory for every recording.
        File file = new File(getActivity().getCacheDir(), "diaryrec.mp3");
        mediaRecorder.setOutputFile(file.getPath());
        // Any exception from prepare() shows a dialog about microphone and storage permissions,
        // whose confirm button runs RecordPermissionRetryCallback with this fragment.
        try {
            mediaRecorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            MaterialDialog.Builder alert = new MaterialDialog.Builder(getActivity());
            alert.title("오류 발생");
            alert.content("이 기능을 사용하기 위해선 오디오 녹음 (마이크), 파일 액세스 권한을 허용해야 합니다!");
            alert.positiveText("확인");
            alert.onPositive(new RecordPermissionRetryCallback(this));
            alert.show();
        }
    }
    /**
     * isRecording picks the branch. isRecording is set only after start() returns, so an
     * IllegalStateException from start leaves it false, and the user sees a toast instead.
     */
    public void mic() {
        if(!isRecording) {
            try {
                prepareRecorder();
                mediaRecorder.start();
                isRecording = true;
                mic.setImageDrawable(getResources().getDrawable(R.drawable.recording_stop));
                Snackbar.make(getView(), "녹음 시작", Snackbar.LENGTH_LONG).show();
                // The session starts only after the recorder is running and the stop icon is
                // shown; the level callback is given this fragment.
                session.start(sampleRate, frameSize * channelCount, new RecordingLevelCallback(this));
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "오류가 발생했습니다. 녹음 기능을 사용할 수 없습니다.", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // stop() throws RuntimeException when no valid audio was captured. reset() returns
                // the recorder to idle, and the session stops, so the next tap starts again.
                mediaRecorder.stop();
                isRecording = false;
                mic.setImageDrawable(getResources().getDrawable(R.drawable.recording));
                Snackbar.make(getView(), "녹음 완료", Snackbar.LENGTH_LONG).show();
                session.stop();
                // A successful stop leaves the screen; the failure branch below stays on screen so
                // the user can record again.
                getActivity().getSupportFragmentManager().popBackStack();
            } catch (RuntimeException e) {
                mediaRecorder.reset();
                isRecording = false;
                mic.setImageDrawable(getResources().getDrawable(R.drawable.recording));
                session.stop();
                Toast.makeText(getActivity(), "녹음이 너무 짧아 저장되지 않았습니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks before turning recording off. Only the confirm button has a callback,
     * DisableRecordingCallback, which is given this fragment; cancel only closes the dialog.
     */
    public void noRec() {
        MaterialDialog.Builder alert = new MaterialDialog.Builder(getActivity());
        alert.title("녹음 기능 비활성화");
        alert.content("루딘프 앱에서 더 이상 녹음 기능을 사용하지 않습니다.\n확인 버튼을 누르면 일기장 작성 시 녹음 관련 버튼이 표시되지 않고 녹음 기능을 더 이상 이용할 수 없게 됩니다.");
        alert.negativeText("취소");
        alert.positiveText("확인");
        alert.onPositive(new DisableRecordingCallback(this));
        alert.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
        // Created before the view exists, so every later use in mic() and onDestroy finds a
        // session.
        session = new RecordingSession();
        // Volume keys then adjust the music stream for the whole host activity, not only this
        // fragment.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_recording, container, false);
        // Fills mic, noRec, adView and decibel through recording_ViewBinding, so the preference
        // check below can use adView.
        ButterKnife.bind(this, rootView);
        // Ads are hidden only when "removead" in the "Valderel" preferences is true; if the key is
        // missing, ads show.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        boolean removeAd = sharedPreferences.getBoolean("removead",false);
        if(removeAd) {
            adView.setVisibility(View.GONE);
        }
        // Runs each time the view is created, so returning to this screen asks again if the
        // permission was revoked.
        requestRecordPermission();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen while recording ends the recording and the session.
        session.stop();
        // Release comes after the session stops and frees the recorder's microphone and native
        // resources.
        mediaRecorder.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Asks for RECORD_AUDIO again unless the request code matches and the one result is
        // granted.
        if(requestCode != permissionRequestCode || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, permissionRequestCode);
        }
    }
}
