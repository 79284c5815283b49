/*
 * Stand-in for the Kakao SDK's error result (not served by any registry): a failed request.
 */
package com.kakao.network;

public class d {
}
