package app.valderel.view;

/**
 * Callback for the Kakao link request of DictionaryFragment; failures are logged.
 */
class DictionaryKakaoCallback extends com.kakao.network.a.a_2<com.kakao.kakaolink.b.b_2> {

    final DictionaryFragment fragment;

    DictionaryKakaoCallback(DictionaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.kakao.network.d errorResult) {
        // Only the string form of the error result is passed on; the fragment is never touched.
        com.kakao.util.a.a.a_2.b(errorResult.toString());
    }

    @Override
    public void a(com.kakao.kakaolink.b.b_2 result) {
        // Nothing to do on success.
    }
}
