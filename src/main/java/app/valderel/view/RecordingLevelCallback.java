/*
 * Monitor callback that passes each reported decibel level to recording.setDecibelLevel and
 * ignores progress updates.
 */
package app.valderel.view;

class RecordingLevelCallback extends RecordingMonitor.Callback {
    final recording recording;

    RecordingLevelCallback(recording recording) {
        this.recording = recording;
    }

    public void onProgress(int progress) {
    }

    public final void onLevel(int decibelLevel) {
        recording.setDecibelLevel(decibelLevel);
    }
}
