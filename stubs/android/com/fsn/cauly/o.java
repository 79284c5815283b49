/*
 * Stand-in for the Cauly ad SDK's interstitial ad (not served by any registry). There is no ad
 * network here: every request ends in the listener's failure call.
 */
package com.fsn.cauly;

import android.app.Activity;

public class o {
    public static final int NO_AD = -100;
    private l info;
    private p listener;

    public void a(l info) {
        this.info = info;
    }

    public void a(p listener) {
        this.listener = listener;
    }

    public void a(Activity activity) {
        if (listener != null) {
            listener.a(this, NO_AD, "no ad network (stand-in)");
        }
    }
}
