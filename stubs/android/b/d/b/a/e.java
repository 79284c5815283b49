/*
 * Stand-in for the Kakao link SDK's link object (not served by any registry): where a shared
 * message leads (web and mobile web pages, the app's execution parameters on Android and iOS),
 * built by its builder (a_2).
 */
package b.d.b.a;

public class e {
    public final String webUrl;
    public final String mobileWebUrl;
    public final String androidExecutionParams;
    public final String iosExecutionParams;

    private e(String webUrl, String mobileWebUrl, String androidExecutionParams, String iosExecutionParams) {
        this.webUrl = webUrl;
        this.mobileWebUrl = mobileWebUrl;
        this.androidExecutionParams = androidExecutionParams;
        this.iosExecutionParams = iosExecutionParams;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private String webUrl;
        private String mobileWebUrl;
        private String androidExecutionParams;
        private String iosExecutionParams;

        public a_2 d(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public a_2 c(String mobileWebUrl) {
            this.mobileWebUrl = mobileWebUrl;
            return this;
        }

        public a_2 a(String androidExecutionParams) {
            this.androidExecutionParams = androidExecutionParams;
            return this;
        }

        public a_2 b(String iosExecutionParams) {
            this.iosExecutionParams = iosExecutionParams;
            return this;
        }

        public e a() {
            return new e(webUrl, mobileWebUrl, androidExecutionParams, iosExecutionParams);
        }
    }
}
