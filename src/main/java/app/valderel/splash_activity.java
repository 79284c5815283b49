/*
 * Launch screen that shows the splash image and, after a two-second delay, hands off to
 * SplashDelayRunnable. That runnable picks the intro or main screen and finishes this activity. A
 * runtime failure during setup is shown in an error dialog with a contact button instead of
 * crashing the app.
 */
package app.valderel;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.bumptech.glide.Glide;

public class splash_activity extends AppCompatActivity {
    final int code = 22;
    final String TAG = splash_activity.class.getSimpleName();

    private void loadSplash() {
        try {
            ImageView imageviewSplash =
                    (ImageView) findViewById(R.id.splash);
            getSharedPreferences("Valderel", MODE_PRIVATE);
            Glide.with(this).load(Integer.valueOf(
                    R.drawable.splash)).into(imageviewSplash);
            // The delay is in milliseconds. The Handler is created on the main thread, so the
            // runnable later starts activities on the UI thread.
            new Handler().postDelayed(
                    new SplashDelayRunnable(this),
                    2000);
            imageviewSplash.setVisibility(View.VISIBLE);
        } catch (RuntimeException e) {
            MaterialDialog.Builder errorDialog =
                    new MaterialDialog.Builder(this);
            errorDialog.title("오류 발생");
            errorDialog.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " +
                    e.getLocalizedMessage());
            errorDialog.positiveText(
                    "문의하기");
            errorDialog.onPositive(new ContactDeveloperListener(this));
            errorDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before loadSplash so findViewById can find the splash
        // ImageView.
        setContentView(R.layout.splash);
        loadSplash();
        Log.d("OSH_APP", "onCreate()");
    }
}
