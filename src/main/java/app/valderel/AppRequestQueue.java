package app.valderel;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue. Its dispatcher threads start with the first request and serve every
 * screen, so no screen starts threads of its own that nothing stops.
 */
public final class AppRequestQueue {
    private static RequestQueue queue;

    private AppRequestQueue() {
    }

    public static synchronized RequestQueue get(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
