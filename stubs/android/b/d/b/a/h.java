/*
 * Stand-in for the Kakao link SDK's text template (not served by any registry): the text of a
 * shared message and its link, built by its builder (a_2).
 */
package b.d.b.a;

public class h {
    public final String text;
    public final e link;

    private h(String text, e link) {
        this.text = text;
        this.link = link;
    }

    public static a_2 a(String text, e link) {
        return new a_2(text, link);
    }

    public static class a_2 {
        private final String text;
        private final e link;

        a_2(String text, e link) {
            this.text = text;
            this.link = link;
        }

        public h a() {
            return new h(text, link);
        }
    }
}
