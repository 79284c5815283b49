/*
 * Stand-in for the Kakao SDK's logger (not served by any registry): writes an error to the log.
 */
package com.kakao.util.a.a;

import android.util.Log;

public class a_2 {
    public static void b(String message) {
        Log.e("KakaoSDK", message);
    }
}
