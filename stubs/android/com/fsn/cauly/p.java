/*
 * Stand-in for the Cauly ad SDK's interstitial listener (not served by any registry): the
 * failure call, the only one the app implements.
 */
package com.fsn.cauly;

public interface p {
    void a(o ad, int errorCode, String errorMessage);
}
