package app.valderel.view;

import android.content.Context;

/**
 * The same swipes as on the content, on the frame around it.
 */
class FrameTouchListener extends DiaryContentTouchListener {
    FrameTouchListener(DiaryViewFragment fragment, Context context) {
        super(fragment, context);
    }
}
