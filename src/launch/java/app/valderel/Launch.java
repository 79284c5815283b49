package app.valderel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubs.server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the server stand-in, then splash_activity under Robolectric, through the
 * splash into the screen that it opens. Prints that activity and the fragment showing, and saves
 * the screen as target/screen.png. Run it with: mvn -q test -Dtest=Launch [-Dtutorial=1]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        AppServer.start();
        // Under Robolectric every run is a fresh install: -Dtutorial=1 starts as after the intro.
        RuntimeEnvironment.getApplication().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit()
                .putInt("tutorial", Integer.getInteger("tutorial", 0)).commit();
        Activity splash = Robolectric.setupActivity(splash_activity.class);
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment showing = null;
        for (Fragment f : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            if (showing == null && f.isResumed() && f.getUserVisibleHint()) {
                showing = f;
            }
        }
        System.out.println("activity: " + screen.getClass().getSimpleName());
        System.out.println("fragment: " + (showing == null ? "none" : showing.getClass().getSimpleName()));
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
