package app.valderel.view;

/**
 * The settings' app sharing through Kakao link: a failure is logged; a sent message needs nothing.
 */
class SettingShareAppCallback extends com.kakao.network.a.a_2<com.kakao.kakaolink.b.b_2> {
  final SettingItemClickListener listener;

  SettingShareAppCallback(SettingItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void a(com.kakao.network.d error) {
    com.kakao.util.a.a.a_2.b(error.toString());
  }

  @Override
  public void a(com.kakao.kakaolink.b.b_2 response) {
  }
}
