/*
 * Stand-in for the Cauly ad SDK's ad-info builder (not served by any registry): keeps the app
 * code and builds the info object.
 */
package com.fsn.cauly;

public class m {
    private final String appCode;

    public m(String appCode) {
        this.appCode = appCode;
    }

    public l a() {
        return new l(appCode);
    }
}
