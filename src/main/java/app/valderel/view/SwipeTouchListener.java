/*
 * Reports a horizontal fling on the view it is attached to by calling one of two empty hooks,
 * which subclasses override. onTouch passes each touch event to the GestureDetector built in the
 * constructor, and onFling picks the hook from the sign of the finger's horizontal travel.
 */
package app.valderel.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a horizontal fling on a view into onSwipeNext (right to left) or onSwipePrevious (left to
 * right).
 */
public class SwipeTouchListener implements View.OnTouchListener {
    /**
     * Horizontal travel threshold in pixels, measured between the fling's first and last events.
     */
    private static final int MIN_DISTANCE = 100;
    /**
     * Horizontal speed threshold in pixels per second, the unit GestureDetector reports to
     * onFling.
     */
    private static final int MIN_VELOCITY = 100;
    private final GestureDetector detector;

    public SwipeTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouch return true for it, so the view keeps
                // getting the gesture's later events; without that, no fling would ever be
                // detected.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float dx = e2.getX() - e1.getX();
                // A fling is dropped if it moved more vertically than horizontally, or moved less
                // than 100 pixels, or was slower than 100; for example dx = -150, dy = 40,
                // velocityX = -800 passes and calls onSwipeNext.
                if (Math.abs(dx) < Math.abs(e2.getY() - e1.getY()) || Math.abs(dx) < MIN_DISTANCE
                        || Math.abs(velocityX) < MIN_VELOCITY) {
                    return false;
                }
                if (dx < 0) {
                    onSwipeNext();
                } else {
                    onSwipePrevious();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public void onSwipeNext() {
    }

    public void onSwipePrevious() {
    }
}
