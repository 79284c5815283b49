package app.valderel.view;

import android.os.Handler;
import android.os.Looper;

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
        // The Timer's thread may not touch views: the count-up step runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.showDreamMessage();
            }
        });
    }
}
