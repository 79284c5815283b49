/*
 * Stand-in for the Kakao link SDK's link service (not served by any registry). The messenger that
 * the real service hands a message to is a program that is not on this machine: this one keeps
 * the last message it was given (template and server callback arguments) and answers the callback.
 */
package com.kakao.kakaolink.b;

import android.content.Context;

import java.util.Map;

public class h {
    private static final h SERVICE = new h();

    /** The last template sent (a text template; any template type the app sends). */
    public Object template;
    public Map<String, String> serverCallbackArgs;

    public static h a() {
        return SERVICE;
    }

    public void a(Context context, Object template, Map<String, String> serverCallbackArgs,
                  com.kakao.network.a.a_2<b_2> callback) {
        this.template = template;
        this.serverCallbackArgs = serverCallbackArgs;
        callback.a(new b_2());
    }
}
