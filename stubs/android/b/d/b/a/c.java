/*
 * Stand-in for the Kakao link SDK's content object (not served by any registry): the title, image,
 * description and link of a feed message, built by its builder (a_2).
 */
package b.d.b.a;

public class c {
    public final String title;
    public final String imageUrl;
    public final String description;
    public final e link;

    private c(String title, String imageUrl, String description, e link) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.link = link;
    }

    public static a_2 a(String title, String imageUrl, e link) {
        return new a_2(title, imageUrl, link);
    }

    public static class a_2 {
        private final String title;
        private final String imageUrl;
        private final e link;
        private String description;

        a_2(String title, String imageUrl, e link) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.link = link;
        }

        public a_2 a(String description) {
            this.description = description;
            return this;
        }

        public c a() {
            return new c(title, imageUrl, description, link);
        }
    }
}
