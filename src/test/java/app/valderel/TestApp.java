package app.valderel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.NetworkDispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.AppServer;
import stubs.server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the server stand-in, the app's start, and waiting for replies. */
public final class TestApp {
    private TestApp() {
    }

    /** The server stand-in, started once per run, with an empty store for each test. */
    public static AppServer server() throws Exception {
        AppServer server = AppServer.start();
        server.store = new Store();
        return server;
    }

    /**
     * A tap on a ButterKnife-bound view. Its debounce flag is static and comes back only through a
     * posted task, which is lost when an earlier test ended right after a tap: set it again.
     */
    public static void click(View view) throws Exception {
        enableClicks();
        assertTrue(view.performClick());
    }

    private static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper while Volley's replies arrive, until the condition holds (5 s at most). */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper for about that long, for replies that change nothing that shows. */
    public static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Volley's network threads running now, of every queue. */
    public static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** The action bar's menu, as the screen showing built it. */
    public static Menu menu(Activity activity) {
        idle(0);
        return ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
    }

    /** A tap on an action-bar item of the screen showing. */
    public static void item(Activity activity, int id) {
        menu(activity).performIdentifierAction(id, 0);
        idle(0);
    }

    /** The app's start: splash_activity, through the splash delay, into the activity it opens. */
    public static Activity start(int tutorial) throws Exception {
        enableClicks();
        RuntimeEnvironment.getApplication().getSharedPreferences("Valderel", Context.MODE_PRIVATE).edit()
                .putInt("tutorial", tutorial).commit();
        Activity splash = Robolectric.setupActivity(splash_activity.class);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    /** The main screen, as the app opens it once the guide was started or skipped. */
    public static MainActivity startMain() throws Exception {
        return (MainActivity) start(1);
    }

    /** Creates the activity that this one started last. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }
}
