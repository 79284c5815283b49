/*
 * Stand-in for the colour picker library (top.defaults.colorpicker, not served by any registry):
 * a plain dialog of a few solid colours. The builder's flags (alpha, brightness, device
 * orientation in the library) change nothing here.
 */
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class i {
    private static final String[] NAMES = {"검정", "빨강", "주황", "노랑", "초록", "파랑", "보라", "흰색"};
    private static final int[] COLORS = {Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN,
            Color.BLUE, 0xFF9C27B0, Color.WHITE};

    final Context context;
    final String okTitle;
    final String cancelTitle;

    i(Context context, String okTitle, String cancelTitle) {
        this.context = context;
        this.okTitle = okTitle;
        this.cancelTitle = cancelTitle;
    }

    /** Shows the choices; the one tapped goes to the observer. */
    public void a(View parent, final b_2 observer) {
        new AlertDialog.Builder(context)
                .setItems(NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        observer.a(COLORS[which]);
                    }
                })
                .setNegativeButton(cancelTitle, null)
                .show();
    }

    /** Receives the colour chosen. */
    public abstract static class b_2 {
        public abstract void a(int color);
    }

    public static class a_2 {
        private final Context context;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";

        public a_2(Context context) {
            this.context = context;
        }

        /** The initial colour. */
        public a_2 a(int color) {
            return this;
        }

        public a_2 b(String okTitle) {
            this.okTitle = okTitle;
            return this;
        }

        public a_2 a(String cancelTitle) {
            this.cancelTitle = cancelTitle;
            return this;
        }

        public a_2 a(boolean enabled) {
            return this;
        }

        public a_2 b(boolean enabled) {
            return this;
        }

        public a_2 c(boolean enabled) {
            return this;
        }

        public i a() {
            return new i(context, okTitle, cancelTitle);
        }
    }
}
