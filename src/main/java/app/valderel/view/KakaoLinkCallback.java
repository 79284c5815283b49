/*
 * The a overload taking com.kakao.network.d passes that object's toString() to
 * com.kakao.util.a.a.a_2.b, and the other a overload does nothing.
 */
package app.valderel.view;

class KakaoLinkCallback extends com.kakao.network.a.a_2<com.kakao.kakaolink.b.b_2> {
  final HowtoFragment fragment;

  KakaoLinkCallback(HowtoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(com.kakao.network.d error) {
    com.kakao.util.a.a.a_2.b(error.toString());
  }

  @Override
  public void a(com.kakao.kakaolink.b.b_2 response) {
  }
}
