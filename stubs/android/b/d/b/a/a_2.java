/*
 * Stand-in for the Kakao link SDK's button object (not served by any registry): a feed message's
 * button, its title and the link it opens.
 */
package b.d.b.a;

public class a_2 {
    public final String title;
    public final e link;

    public a_2(String title, e link) {
        this.title = title;
        this.link = link;
    }
}
