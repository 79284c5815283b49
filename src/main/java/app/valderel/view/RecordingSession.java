package app.valderel.view;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * Listens to the microphone beside the recorder and reports the sound level to a
 * RecordingMonitor.Callback on the main thread.
 */
class RecordingSession {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AudioRecord audio;
    private volatile boolean running;

    void start(final int sampleRate, int bufferSize, final RecordingMonitor.Callback callback) {
        final int size = Math.max(bufferSize, AudioRecord.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        audio = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        audio.startRecording();
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                short[] buffer = new short[size];
                long samples = 0;
                while (running) {
                    int n = audio.read(buffer, 0, buffer.length);
                    if (n <= 0) {
                        continue;
                    }
                    double sum = 0;
                    for (int i = 0; i < n; i++) {
                        sum += (double) buffer[i] * buffer[i];
                    }
                    double rms = Math.sqrt(sum / n);
                    final int level = rms < 1 ? -60 : (int) Math.max(-60, 20 * Math.log10(rms / 32768));
                    samples += n;
                    final int millis = (int) (samples * 1000 / sampleRate);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLevel(level);
                            callback.onProgress(millis);
                        }
                    });
                }
                main.post(new RecordingStopTask(RecordingSession.this));
            }
        }).start();
    }

    void stop() {
        running = false;
    }

    void finish() {
        if (audio != null) {
            audio.stop();
            audio.release();
            audio = null;
        }
    }
}
