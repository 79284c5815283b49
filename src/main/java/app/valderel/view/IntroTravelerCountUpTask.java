package app.valderel.view;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * IntroTravelerCountUpTask calls showTravelerMessage of the tutorial when the timer fires.
 */
class IntroTravelerCountUpTask extends TimerTask {

    final intro_tutorial_2 fragment;

    IntroTravelerCountUpTask(intro_tutorial_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The Timer's thread may not touch views: the count-up step runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.showTravelerMessage();
            }
        });
    }
}
