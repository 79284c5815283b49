/*
 * Runs after the splash delay. It sends the user to the intro screen until the tutorial preference
 * is set, and otherwise to the main screen, closing the splash in both cases.
 */
package app.valderel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

class SplashDelayRunnable implements Runnable {
    final splash_activity activity;

    SplashDelayRunnable(splash_activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences prefs;
        Intent intent;
        // Reads the same private preferences file that splash_activity opens.
        prefs = this.activity.getSharedPreferences(
                "Valderel", Context.MODE_PRIVATE);
        // The intro is shown until the tutorial has been completed
        if (prefs.getInt("tutorial", 0) == 0) {
            intent = new Intent(this.activity,
                    IntroActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            // overridePendingTransition only applies when called right after startActivity or
            // finish, so it comes last.
            this.activity.overridePendingTransition(2130771989, 2130771990);
        } else {
            intent = new Intent(this.activity, MainActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            this.activity.overridePendingTransition(2130771989, 2130771990);
        }
    }
}
