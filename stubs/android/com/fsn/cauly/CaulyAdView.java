/*
 * Stand-in for the Cauly ad SDK's banner view (not served by any registry): a plain empty view
 * that takes the banner's place in the layouts and shows no ad.
 */
package com.fsn.cauly;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CaulyAdView extends View {
    public CaulyAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
