/*
 * Stand-in for the Kakao link SDK's feed template (not served by any registry): a content object
 * and the buttons under it, built by its builder (a_2).
 */
package b.d.b.a;

import java.util.ArrayList;
import java.util.List;

public class d {
    public final c content;
    public final List<b.d.b.a.a_2> buttons;

    private d(c content, List<b.d.b.a.a_2> buttons) {
        this.content = content;
        this.buttons = buttons;
    }

    public static a_2 a(c content) {
        return new a_2(content);
    }

    public static class a_2 {
        private final c content;
        private final List<b.d.b.a.a_2> buttons = new ArrayList<>();

        a_2(c content) {
            this.content = content;
        }

        public a_2 a(b.d.b.a.a_2 button) {
            buttons.add(button);
            return this;
        }

        public d a() {
            return new d(content, new ArrayList<>(buttons));
        }
    }
}
