package app.valderel;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final MainActivity activity;

    ToastRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // tipIndex must be a valid index into tips, or get throws.
        Toast.makeText(
                this.activity.getApplicationContext(),
                this.activity.tips.get(
                        this.activity.tipIndex),
                Toast.LENGTH_LONG).show();
    }
}
