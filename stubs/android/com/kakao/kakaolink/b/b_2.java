/*
 * Stand-in for the Kakao link SDK's link response (not served by any registry): what a sent
 * message answers; the app reads nothing from it.
 */
package com.kakao.kakaolink.b;

public class b_2 {
}
