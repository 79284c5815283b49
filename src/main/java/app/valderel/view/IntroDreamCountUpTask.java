package app.valderel.view;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * IntroDreamCountUpTask calls showDreamMessage of the tutorial when the timer fires.
 */
class IntroDreamCountUpTask extends TimerTask {

    final intro_tutorial_2 fragment;

    IntroDreamCountUpTask(intro_tutorial_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The Timer's thread may not touch views: the count-up step runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.showDreamMessage();
            }
        });
    }
}
