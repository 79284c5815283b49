/*
 * Stand-in for the Kakao link SDK's link object (not served by any registry): where a shared
 * message leads, built by its builder (a_2).
 */
package b.d.b.a;

public class e {
    public final String webUrl;
    public final String mobileWebUrl;

    private e(String webUrl, String mobileWebUrl) {
        this.webUrl = webUrl;
        this.mobileWebUrl = mobileWebUrl;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private String webUrl;
        private String mobileWebUrl;

        public a_2 d(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public a_2 c(String mobileWebUrl) {
            this.mobileWebUrl = mobileWebUrl;
            return this;
        }

        public e a() {
            return new e(webUrl, mobileWebUrl);
        }
    }
}
