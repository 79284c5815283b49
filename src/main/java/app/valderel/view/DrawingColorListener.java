package app.valderel.view;

/**
 *     Applies the picked colour to the drawing view.
 */
class DrawingColorListener extends top.defaults.colorpicker.i.b_2 {

    final DrawingFragment fragment;

    DrawingColorListener(DrawingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int color) {
        // The int colour is passed unchanged to draw_view.
        fragment.draw_view.setColor(color);
    }
}
