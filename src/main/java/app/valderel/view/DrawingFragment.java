/*
 * Lets the user draw on a DrawView and upload the picture. The options menu cycles the stroke
 * width, opens a colour picker whose choice goes to DrawingColorListener, and runs two further
 * drawing-view actions. On save it compresses the bitmap to JPEG, encodes it as Base64 and posts
 * it to uploadPhoto.jsp through the app's request queue with a 30-second timeout.
 * DrawingUploadResponseListener and DrawingErrorListener get the reply and hold this fragment, so
 * its package fields, such as imageFileName and prefs, are open to them.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.valderel.AppRequestQueue;
import com.divyanshu.draw.widget.DrawView;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import app.valderel.MainActivity;
import app.valderel.R;

public class DrawingFragment extends Fragment {


    private String title;
    private String subtitle;
    DrawView draw_view;
    /**
     * Step in the stroke-width cycle, from 1 to 9. It starts at 1 to match the width 10 set in
     * onCreateView, and each press of the stroke item moves it one step.
     */
    int strokeLevel = 1;
    /**
     * Set to a fresh random UUID plus ".jpeg" on every save, before the upload request is queued,
     * so repeated saves never reuse a name.
     */
    String imageFileName;
    View rootView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Quality 100 is the highest JPEG setting, and JPEG keeps no alpha channel. Base64.DEFAULT
     * wraps lines every 76 characters, so the encoded string contains line breaks.
     */
    public String encodeBitmap(Bitmap bitmap) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    public void showColorPicker() {
        top.defaults.colorpicker.i.a_2 builder = new top.defaults.colorpicker.i.a_2(getActivity());
        builder.a(Color.RED);
        builder.b("확인");
        builder.a("취소");
        builder.a(true);
        builder.b(true);
        builder.c(false);
        builder.a().a(rootView, new DrawingColorListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("param1");
            subtitle = getArguments().getString("param2");
        }
        // Only NullPointerException is caught, for a missing activity or action bar; an activity
        // that is not a MainActivity still throws ClassCastException.
        try {
            ((MainActivity) getActivity()).getSupportActionBar().setTitle("그림");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131558417, menu);
        inflater.inflate(2131558403, menu);
        inflater.inflate(2131558419, menu);
        inflater.inflate(2131558412,menu);
        inflater.inflate(2131558413, menu);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(2131492929, container, false);
        ButterKnife.bind(this, rootView);
        // Black and width 10 are the starting values; width 10 is also what step 9 of the stroke
        // cycle returns to.
        draw_view.setColor(Color.BLACK);
        draw_view.setStrokeWidth(10);
        setHasOptionsMenu(true);

        try {
            // If getActivity returns null, the exception is printed and prefs and prefsEditor stay
            // null.
            prefs = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        int id = item.getItemId();


        // Each press advances one step: 10 → 20 → 30 → 40 → 60 → 80 → 120 → 2 → 5 → 10, and step 9
        // returns to step 1. The toast's filled squares grow with the width, from none at 2 to
        // seven at 120. A strokeLevel outside 1 to 9 matches no case and changes nothing.
        if (id == 2131361838) {
            switch (strokeLevel) {
                case 1:
                    draw_view.setStrokeWidth(20);
                    Toast.makeText(getActivity(), "■■□□□□□", Toast.LENGTH_SHORT).show();
                    strokeLevel = 2;
                    break;
                case 2:
                    draw_view.setStrokeWidth(30);
                    Toast.makeText(getActivity(), "■■■□□□□", Toast.LENGTH_SHORT).show();
                    strokeLevel = 3;
                    break;
                case 3:
                    draw_view.setStrokeWidth(40);
                    Toast.makeText(getActivity(), "■■■■□□□", Toast.LENGTH_SHORT).show();
                    strokeLevel = 4;
                    break;
                case 4:
                    draw_view.setStrokeWidth(60);
                    Toast.makeText(getActivity(), "■■■■■□□", Toast.LENGTH_SHORT).show();
                    strokeLevel = 5;
                    break;
                case 5:
                    draw_view.setStrokeWidth(80);
                    Toast.makeText(getActivity(), "■■■■■■□", Toast.LENGTH_SHORT).show();
                    strokeLevel = 6;
                    break;
                case 6:
                    draw_view.setStrokeWidth(120);
                    Toast.makeText(getActivity(), "■■■■■■■", Toast.LENGTH_SHORT).show();
                    strokeLevel = 7;
                    break;
                case 7:
                    draw_view.setStrokeWidth(2);
                    Toast.makeText(getActivity(), "□□□□□□□", Toast.LENGTH_SHORT).show();
                    strokeLevel = 8;
                    break;
                case 8:
                    draw_view.setStrokeWidth(5);
                    Toast.makeText(getActivity(), "■□□□□□□", Toast.LENGTH_SHORT).show();
                    strokeLevel = 9;
                    break;
                case 9:
                    draw_view.setStrokeWidth(10);
                    Toast.makeText(getActivity(), "■■□□□□□", Toast.LENGTH_SHORT).show();
                    strokeLevel = 1;
                    break;
            }
        }

        if (id == 2131361813) {
            showColorPicker();
        }


        if (id == 2131361842) {
            draw_view.c();
        }


        if (id == 2131361832) {
            draw_view.b();
        }

        // imageFileName is set before the request is built, so it holds this save's name for the
        // whole upload; the full Base64 string is also written to the debug log.
        if (id == 2131361834) {
            imageFileName = UUID.randomUUID().toString() + ".jpeg";
            String imageStr = encodeBitmap(draw_view.getBitmap());
            Log.d("drawingImage", imageStr);

            uploadPhoto(imageStr);
        }

        return super.onOptionsItemSelected(item);
    }

    private void uploadPhoto(String imageStr) {
        Toast.makeText(getActivity(), "사진을 첨부 중입니다..", Toast.LENGTH_SHORT).show();
        // The Base64 string is carried by the request object, and both listeners receive this
        // fragment.
        Request<String> uploadRequest =
                new DrawingUploadRequest(this, Request.Method.POST
                        , getString(R.string.server_url) + "uploadPhoto.jsp", new DrawingUploadResponseListener(this),
                        new DrawingErrorListener(this), imageStr);
        // With Volley's defaults of one retry and backoff multiplier 1, a first attempt that times
        // out after 30 s is retried once with a 60 s timeout.
        int socketTimeout = 30000; // 30 seconds
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        uploadRequest.setRetryPolicy(policy);
        AppRequestQueue.get(getActivity()).add(uploadRequest);
    }
}
