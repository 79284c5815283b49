/*
 * Stand-in for the Kakao SDK's response callback (not served by any registry): a failure with its
 * error result, or a success with the result.
 */
package com.kakao.network.a;

public abstract class a_2<R> {
    public abstract void a(com.kakao.network.d errorResult);

    public abstract void a(R result);
}
