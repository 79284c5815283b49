/*
 * Overrides two methods named a: the one taking a com.kakao.network.d passes that argument's
 * toString() text to a_2.b, and the other has an empty body.
 */
package app.valderel.view;

class TecKakaoLinkCallback extends com.kakao.network.a.a_2<com.kakao.kakaolink.b.b_2> {
    private final TecFragment fragment;

    TecKakaoLinkCallback(TecFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.kakao.network.d errorResult) {
        com.kakao.util.a.a.a_2.b(errorResult.toString());
    }

    @Override
    public void a(com.kakao.kakaolink.b.b_2 result) {
        // SUCCESS
    }
}
