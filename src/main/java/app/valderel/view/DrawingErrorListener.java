package app.valderel.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The drawing was not stored: says so, and the drawing stays on screen.
 */
class DrawingErrorListener implements Response.ErrorListener {
    final DrawingFragment fragment;

    DrawingErrorListener(DrawingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "그림을 첨부하지 못했습니다.", Toast.LENGTH_SHORT).show();
    }
}
