/*
 * Wraps RecordingSession.finish in a Runnable, so finishing the session can be scheduled and run
 * later.
 */
package app.valderel.view;

class RecordingStopTask implements Runnable {
    final RecordingSession session;
    RecordingStopTask(RecordingSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.finish();
    }
}
