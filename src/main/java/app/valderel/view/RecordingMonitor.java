package app.valderel.view;

/**
 * What a RecordingSession reports while it listens, on the main thread.
 */
class RecordingMonitor {
    abstract static class Callback {
        /** The sound level in decibels below full scale (0 is the loudest, -60 near silence). */
        public abstract void onLevel(int decibelLevel);

        /** Milliseconds listened so far. */
        public abstract void onProgress(int progress);
    }
}
