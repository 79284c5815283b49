package app.valderel.view;

import java.util.TimerTask;

/**
 *     IntroAutoNextTask calls showDreamMessage of the tutorial when the timer fires.
 */
class IntroAutoNextTask extends TimerTask {

    final intro_tutorial_2 activity;

    IntroAutoNextTask(intro_tutorial_2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's background thread, not the main thread.
        activity.showDreamMessage();
    }
}
