package app.valderel.view;

import java.util.TimerTask;

/**
 *     IntroAutoStartTask calls showTravelerMessage of the tutorial when the timer fires.
 */
class IntroAutoStartTask extends TimerTask {

    final intro_tutorial_2 activity;

    IntroAutoStartTask(intro_tutorial_2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's background thread, not the main thread.
        activity.showTravelerMessage();
    }
}
