/*
 * Records from the microphone and watches the accelerometer while the user sleeps, raising an
 * alarm notification on a sharp movement. startrecording and testrecording both pick thresholds
 * from the radio group, prepare the shared MediaRecorder and register the sensor listener through
 * onStart; onStop is reused to stop sensing. In test mode onSensorChanged checks amplitude and
 * shake itself, and triggerAlarm only shows a toast. In assistant mode each sample schedules an
 * AssistantRecordingChecker, and triggerAlarm stops the session and posts a high-importance
 * notification. The recording and testing flags decide every branch.
 */
package app.valderel.view;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fsn.cauly.CaulyAdView;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import app.valderel.MainActivity;

public class Assistant extends Fragment implements SensorEventListener {
    final String TAG = Assistant.class.getSimpleName();
    /**
     * A single recorder is reused. reset() returns it to its idle state so that prepareRecorder
     * can configure it again. It is released when the fragment is destroyed.
     */
    MediaRecorder recorder = new MediaRecorder();
    /**
     * recording is true while the assistant runs and testing while a test runs. startrecording
     * ends a test before it starts, and the test button is disabled while recording.
     */
    boolean recording = false;
    boolean testing = false;
    File recordFile;
    /**
     * Taken from the root view's context in onCreateView and used by triggerAlarm to build the
     * channel sound's resource uri.
     */
    String packageName;

    Button startrecording;

    Button testrecording;

    RadioGroup radiotype;

    CaulyAdView adView;

    View rootView;

    /**
     * Request code matched in onRequestPermissionsResult; any other code there is treated like a
     * denial.
     */
    final int REQUEST_RECORD_AUDIO = 22;

    /**
     * Returns at once when RECORD_AUDIO is already granted. Otherwise it asks through the
     * activity, so the result is delivered to the activity's onRequestPermissionsResult.
     */
    final void requestRecordPermission() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
    }

    /**
     * Any other request code, an empty result or a denial leads to a fresh RECORD_AUDIO request,
     * and that request's result comes back here, as long as the system still asks the user.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only RECORD_AUDIO is requested, so a second result may be absent
        if (requestCode != REQUEST_RECORD_AUDIO || grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED
                || (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
            // Denied for good ("don't ask again"), a new request would be denied at once again.
            if (!android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                return;
            }
            android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    /**
     * Moves the recorder from idle to prepared, setting source, format, encoder and output file in
     * the order MediaRecorder requires. On failure it only shows a dialog, so the caller's
     * following start() throws IllegalStateException, which both callers catch.
     */
    void prepareRecorder() {
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile.getPath());

            recorder.prepare();

        } catch (Exception e) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity());
            builder.title("오류 발생");
            builder.content("이 기능을 사용하기 위해선 오디오 녹음 (마이크), 파일 액세스 권한을 허용해야 합니다!");
            builder.positiveText("확인");
            builder.onPositive(new AssistantPermissionRetryListener(this));
            builder.show();
        }
    }

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private float currX, currY, currZ;
    private float prevX, prevY, prevZ;
    /**
     * Time of the last sample used, starting at 0. The first event therefore passes the 100 ms
     * check, and because the previous axes are all 0 and the gap is huge, its shakeLevel comes out
     * near 0.
     */
    private long lastSensorTime;
    /**
     * A Handler on the creating thread's looper that holds the delayed AssistantRecordingChecker
     * tasks; onStop removes all of them.
     */
    final Handler checks = new Handler();
    float shakeLevel;

    /**
     * The defaults equal the first preset. Both values are overwritten when a session starts with
     * one of the three preset ids checked, and are kept otherwise.
     */
    int clapThreshold = 90;
    int amplitudeThreshold = 300;

    /**
     * triggerAlarm sets ringerMode to vibrate when it undoes the silencing done by startrecording.
     */
    int ringerMode, notificationVolume;
    /** startrecording turned vibrate mode silent; stopping the assistant turns it back. */
    boolean silenced;


    private String mParam1;
    private String mParam2;

    public Assistant() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
        try {
            File.createTempFile("assistant_sleeprecord.mp3", null, getActivity().getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A fixed name in the cache directory, so every session records to the same path.
        recordFile = new File(getActivity().getCacheDir(), "assistant_sleeprecord.mp3");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(2131492918, container, false);
        ButterKnife.bind(this, rootView);

        ((MainActivity) getActivity()).getSupportActionBar().setTitle("자각몽 어시스턴트");
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        SharedPreferences pref = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        // The ad view is hidden only when the removead preference is true; the default false keeps
        // it visible.
        Boolean removead = pref.getBoolean("removead", false);
        if (removead){
            adView.setVisibility(View.GONE);
        }
        // isNotificationPolicyAccessGranted exists from API 23. Without that access, switching to
        // silent can throw SecurityException, which startrecording catches; cancelable(false)
        // means the dialog can only be left through its button.
        if (android.os.Build.VERSION.SDK_INT >= 23 && !notificationManager.isNotificationPolicyAccessGranted()) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity());
            builder.title("안내");
            builder.content("다음 화면에서 루딘프 앱의 권한을 켜주세요.\n휴대폰의 소리를 조절하기 위해 사용됩니다.");
            builder.positiveText("확인");
            builder.cancelable(false);
            builder.onPositive(new AssistantPolicyClickListener(this));
            builder.show();
        }

        // The thresholds are read from the checked button only when a session or test starts, not
        // when the selection changes.
        radiotype.setOnCheckedChangeListener(new RadioTypeListener(this));

        // Asked for here so the permission is usually settled before either button reaches
        // prepareRecorder.
        requestRecordPermission();
        packageName = rootView.getContext().getPackageName();

        return rootView;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            long curTime = System.currentTimeMillis();
            long gabOfTime = (curTime - lastSensorTime);
            // Samples less than 100 ms apart are skipped, so at most about ten a second are
            // processed, although SENSOR_DELAY_GAME delivers events faster than that.
            if (gabOfTime > 100) {
                lastSensorTime = curTime;
                currX = event.values[0];
                currY = event.values[1];
                currZ = event.values[2];

                // This is the change in the summed axes per millisecond, times 10000. For example,
                // a sum change of 3 over 120 ms gives 3 / 120 * 10000 = 250, above every preset's
                // shake threshold.
                shakeLevel = Math.abs(currX + currY + currZ - prevX - prevY - prevZ) /
                        gabOfTime * 10000;

                if (testing) {
                    // getMaxAmplitude reports the peak since its previous call, so each sample
                    // sees only the sound recorded since the sample before it.
                    if (recorder.getMaxAmplitude() > amplitudeThreshold) {
                        // shakeLevel does not change inside the loop, so the alarm fires on the
                        // first pass or not at all. With the 25/300 preset, a peak of 400 and a
                        // shakeLevel of 30 fire it, while a peak of 200 does not.
                        for (int iterations = 0; iterations < 1000; iterations++) {
                            if (shakeLevel > clapThreshold) {
                                Log.d(TAG, "팔 떨어짐 감지, 흔들림 값 " + (shakeLevel) + ".");
                                triggerAlarm();
                                break;
                            }
                        }

                    }

                } else {
                    // Outside test mode, every sampled event schedules an AssistantRecordingChecker
                    // for 60 s later, which comes to up to about ten per second of sensor input.
                    checks.postDelayed(new AssistantRecordingChecker(this), 60000);
                }
                // The next sample's change is measured from this one, as its time gap is.
                prevX = event.values[0];
                prevY = event.values[1];
                prevZ = event.values[2];
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // accelerometer stays null until startrecording or testrecording sets it, so a lifecycle
        // start before then registers nothing, and neither does one while nothing runs.
        if (accelerometer != null && (recording || testing)) {
            sensorManager.registerListener(this, accelerometer,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Also called directly to stop sensing when recording or testing ends; the checks still
        // pending would read the reset recorder, so they go too.
        checks.removeCallbacksAndMessages(null);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A released MediaRecorder cannot be reset or started again, and this field is never
        // reassigned.
        recorder.release();
    }

    public void startrecording() {
        // Only vibrate mode is switched to silent. Normal or silent modes are left alone and
        // silenced stays false, so stopping restores nothing.
        AudioManager audioManager = (AudioManager) getLayoutInflater().getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            try {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                silenced = true;
            } catch (SecurityException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "오류가 발생했습니다. 녹음 권한이 활성화되어있는지 확인해 주세요.", Toast.LENGTH_SHORT).show();
            }
        }

        // A running test is ended first: the reset lets prepareRecorder configure the recorder
        // again, and onStop drops the test's listener.
        if (testing) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            recorder.reset();
            onStop();
            testing = false;
            testrecording.setText("테스트 시작");
        }
        // Sensitivity presets: shake threshold and minimum recording amplitude
        if (radiotype.getCheckedRadioButtonId() == 2131362187) {
            clapThreshold = 90;
            amplitudeThreshold = 300;
        } else if (radiotype.getCheckedRadioButtonId() == 2131362188) {
            clapThreshold = 25;
            amplitudeThreshold = 300;
        } else if (radiotype.getCheckedRadioButtonId() == 2131362189) {
            clapThreshold = 20;
            amplitudeThreshold = 150;
        }

        if (!recording) {
            try {
                // Looked up on every start. A device without an accelerometer gives null, and
                // onStart then registers nothing, so no movement is ever seen.
                sensorManager = (SensorManager) getLayoutInflater().getContext().getSystemService(Context.SENSOR_SERVICE);
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

                prepareRecorder();
                // If prepareRecorder failed, start throws here, and the catch below shows the
                // error dialog with recording still false and the buttons unchanged.
                recorder.start();

                // Disabled so a test cannot be started in the middle of a session.
                testrecording.setEnabled(false);
                startrecording.setText("어시스턴트 중지");
                recording = true;

                // The screen is kept on while the assistant runs. The flag is cleared when the
                // alarm fires, when the assistant is stopped or when a test is ended by startrecording.
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // recording was set true just above, which onStart requires before it registers
                // the listener.
                onStart();

                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity());
                builder.content("어시스턴트가 시작되었습니다.\n1분 후 감지센서가 작동합니다.\n폰 화면을 끄지 말아주세요.");
                builder.show();

            } catch (IllegalStateException e) {
                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity());
                builder.title("오류 발생");
                builder.content("이 기능을 사용하기 위해선 오디오 녹음 (마이크), 파일 액세스 권한을 허용해야 합니다!");
                builder.positiveText("확인");
                builder.onPositive(new AssistantPermissionRetryListener(this));
                builder.show();
            }
        } else if (recording) {
            // Stopping resets the recorder to idle, removes the listener and pending checks
            // through onStop, then restores the vibrate mode if startrecording silenced it.
            recorder.reset();
            onStop();
            if (silenced) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                silenced = false;
            }
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            testrecording.setEnabled(true);
            startrecording.setText("어시스턴트 시작");
            recording = false;
        }
    }

    /**
     * Toggles test mode. Unlike startrecording, it leaves the ringer and the screen-on flag
     * unchanged and does not disable the assistant button.
     */
    public void testrecording() {
        if (!testing) {
            try {
                if (radiotype.getCheckedRadioButtonId() == 2131362187) {
                    clapThreshold = 90;
                    amplitudeThreshold = 300;
                } else if (radiotype.getCheckedRadioButtonId() == 2131362188) {
                    clapThreshold = 25;
                    amplitudeThreshold = 300;
                } else if (radiotype.getCheckedRadioButtonId() == 2131362189) {
                    clapThreshold = 20;
                    amplitudeThreshold = 150;
                }
                sensorManager = (SensorManager) getLayoutInflater().getContext().getSystemService(Context.SENSOR_SERVICE);
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

                prepareRecorder();
                // Fails the same way as in startrecording, leaving testing false and the label
                // unchanged.
                recorder.start();

                testrecording.setText("테스트 중지");
                testing = true;
                // testing must already be true here, or onStart registers no listener.
                onStart();

            } catch (IllegalStateException e) {
                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity());
                builder.title("오류 발생");
                builder.content("이 기능을 사용하기 위해선 오디오 녹음 (마이크), 파일 액세스 권한을 허용해야 합니다!");
                builder.positiveText("확인");
                builder.onPositive(new AssistantPermissionRetryListener(this));
                builder.show();
            }
        } else if (testing) {
            recorder.reset();
            onStop();
            testing = false;
            testrecording.setText("테스트 시작");
        }
    }

    /**
     * onSensorChanged calls this only while testing, which takes the toast branch; the
     * notification branch runs only when testing is false.
     */
    public void triggerAlarm() {
        if (!testing) {
            try {
                // Stops the session the way startrecording does, but leaves the button labels and
                // the test button's enabled state as they are.
                recorder.reset();
                onStop();
                recording = false;
                AudioManager am = (AudioManager) getLayoutInflater().getContext().getSystemService(Context.AUDIO_SERVICE);
                // The mode restored on exit is the user's vibrate, not the silence startrecording set.
                if (silenced) {
                    ringerMode = AudioManager.RINGER_MODE_VIBRATE;
                    silenced = false;
                }

                // Forces normal ringer mode and sets the notification stream to index 100 with
                // flags 0, so no volume panel is shown.
                am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 100, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Date d = new Date();
            Log.d(TAG, "date: " + d.getTime());
            // Notification channel settings such as sound cannot change once created, so a
            // time-based id creates a fresh channel with this sound and importance on every alarm.
            String channelId = "channel" + d.getTime();

            NotificationManager notificationManager = (NotificationManager) getLayoutInflater().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, "Channel Name", NotificationManager.IMPORTANCE_HIGH);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                // The sound is a raw resource of this package addressed by numeric id, with the
                // alarm usage so it plays on the alarm stream's terms.
                channel.setSound(Uri.parse("android.resource://" + packageName + "/2131689472"), audioAttributes);
                channel.setShowBadge(false);
                notificationManager.createNotificationChannel(channel);
            }

            android.support.v4.app.NotificationCompat.Builder notificationBuilder = new android.support.v4.app.NotificationCompat.Builder(getActivity(), channelId);

            Intent notificationIntent = new Intent(getActivity(), MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The current milliseconds cut to an int serve as request code, which usually differs
            // per alarm so an earlier pending intent is not reused.
            int requestID = (int) System.currentTimeMillis();
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), requestID,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            notificationBuilder.setContentTitle("자각몽 어시스턴트");
            notificationBuilder.setContentText("팔 떨어짐 감지 알림이 울렸습니다.");
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSmallIcon(android.R.drawable.ic_lock_idle_alarm);
            notificationBuilder.setContentIntent(pendingIntent);
            // A fixed id of 2, so a newer alarm replaces an earlier notification that is still
            // shown.
            notificationManager.notify(2, notificationBuilder.build());

            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // SilentModeExitTask runs 6 s later on this thread's looper.
            new Handler().postDelayed(new SilentModeExitTask(this), 6000);
        } else {
            try {
                Toast.makeText(getActivity(), "팔 떨어짐 감지", Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
