/*
 * Stand-in for the Cauly ad SDK's ad info (not served by any registry): the app code of a request.
 */
package com.fsn.cauly;

public class l {
    final String appCode;

    l(String appCode) {
        this.appCode = appCode;
    }
}
