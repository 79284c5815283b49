/*
 * Robolectric tests that drive the drawing screen through touch events and menu items, then check
 * what the drawing view paints and what the stub server stores. `stroke` feeds one horizontal
 * gesture into the view. `strokes` reads back the paint of each path the view draws. `drawing`
 * reaches the screen through `RecordingTest.newDiary`, so it shares that class's home-screen
 * navigation. The server comes from `setUp`, so it exists before any test logs in and seeds or
 * reads its store.
 */
package app.valderel.view;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.divyanshu.draw.widget.DrawView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.TestApp;
import stubs.server.AppServer;

import static app.valderel.view.DiaryTest.diary;
import static app.valderel.view.DiaryTest.dialog;
import static app.valderel.TestApp.item;
import static app.valderel.view.DiaryTest.loggedIn;
import static app.valderel.view.DiaryTest.open;
import static app.valderel.view.DiaryTest.prefs;
import static app.valderel.view.DiaryTest.press;
import static app.valderel.view.DiaryTest.showing;
import static app.valderel.view.RecordingTest.newDiary;
import static app.valderel.view.ShareDiaryTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Drawing a picture for a diary and seeing it again; each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
    AppServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /** A finger's stroke across the drawing, at height y. */
    static void stroke(View view, float y) {
        // All three events share the down time t and step their event times by 20 ms. The view
        // therefore sees one gesture running from x=20 through x=150 to x=280 at a fixed height.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 280, y, 0));
    }

    /** The drawing screen, from a new diary's editor. */
    static DrawingFragment drawing(MainActivity main) throws Exception {
        newDiary(main);
        item(main, R.id.attData);
        // The cast throws if the attach-data item opens anything other than the drawing screen.
        return (DrawingFragment) showing(main);
    }

    /** The strokes the drawing view shows, in order: each one's colour (ARGB, hex) and width. */
    static List<String> strokes(DrawView view) {
        // Under Robolectric the bare Canvas is backed by ShadowLegacyCanvas, which records the
        // paint of every drawPath call instead of rasterizing. That recorded history, in drawing
        // order, is what the loop reads back.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        List<String> strokes = new ArrayList<>();
        for (int i = 0; i < drawn.getPathPaintHistoryCount(); i++) {
            Paint paint = drawn.getDrawnPathPaint(i);
            // Example: an opaque black stroke of width 10 becomes "ff000000 10". The width is
            // truncated by the int cast.
            strokes.add(Integer.toHexString(paint.getColor()) + " " + (int) paint.getStrokeWidth());
        }
        return strokes;
    }

    @Test
    public void drawAPictureForADiaryAndSeeIt() throws Exception {
        main = loggedIn(0);
        DrawingFragment drawing = drawing(main);
        assertEquals("그림", main.getSupportActionBar().getTitle());
        stroke(drawing.draw_view, 40);
        item(main, R.id.action_color);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 빨강
        stroke(drawing.draw_view, 120);
        stroke(drawing.draw_view, 200);
        // The two undos remove the third and then the second stroke, and the redo restores only
        // the second.
        item(main, R.id.action_undo);
        item(main, R.id.action_undo);
        item(main, R.id.action_redo);
        // The black stroke and the red one brought back; the last one stays taken away.
        assertEquals(List.of("ff000000 10", "ffff0000 10"), strokes(drawing.draw_view));
        // Saving shows a toast at once and uploads in the background, so the test waits until the
        // editor is showing again.
        item(main, R.id.action_save);
        assertEquals("사진을 첨부 중입니다..", ShadowToast.getTextOfLatestToast());
        TestApp.idleUntil(() -> showing(main) instanceof WriteDiaryFragment);
        // The uploaded drawing's id stays in preferences under "photoId" until the diary is
        // confirmed, after which it is removed.
        assertEquals(1, prefs().getInt("photoId", 0));

        // The server keeps the JPEG of the drawing view.
        BufferedImage jpeg = ImageIO.read(new ByteArrayInputStream(server.store.drawings.get(1)));
        assertEquals(drawing.draw_view.getWidth(), jpeg.getWidth());
        assertEquals(drawing.draw_view.getHeight(), jpeg.getHeight());

        // While a photo id is pending, a second attach is refused with a toast and the editor
        // stays in front.
        item(main, R.id.attData);
        assertEquals("이미 일기장에 그림이 첨부되어있습니다.", ShadowToast.getTextOfLatestToast());
        WriteDiaryFragment write = (WriteDiaryFragment) showing(main);
        write.diary_title.setText("그림 꿈");
        write.diary_content.setText("빨간 선을 그렸다");
        item(main, R.id.action_confirm);
        TestApp.idleUntil(() -> dialog() != null && "저장 완료".equals(dialog().getTitleView().getText().toString()));
        press(DialogAction.POSITIVE);
        // The confirmed diary is stored on the server with photo id 1 attached.
        assertEquals(1, server.store.diaries.get(0).get("photoId").getAsInt());
        assertFalse(prefs().contains("photoId"));

        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waits for the home list to reload with its single diary before opening it.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        open(main, 0);
        item(main, R.id.action_drawing);
        TestApp.idleUntil(() -> showing(main) instanceof PhotoViewFragment);
        PhotoViewFragment photo = (PhotoViewFragment) showing(main);
        // The picture loads asynchronously. A positive intrinsic width shows that an actual image
        // was decoded into the view.
        TestApp.idleUntil(() -> photo.photo.getDrawable() != null);
        assertTrue(photo.photo.getDrawable().getIntrinsicWidth() > 0);
    }

    @Test
    public void widthCycleAndADiaryWithoutADrawing() throws Exception {
        diary(server, 1, "그림 없는 꿈", "글만", "2024-01-02", false);
        main = loggedIn(1);
        DrawingFragment drawing = drawing(main);
        List<String> bars = new ArrayList<>();
        // Each tap on the width item toasts the width level as seven squares. The bars climb to
        // all filled, wrap to none and climb again, so nine taps end one step past where they
        // started.
        for (int i = 0; i < 9; i++) {
            item(main, R.id.action_stroke);
            bars.add(ShadowToast.getTextOfLatestToast());
        }
        assertEquals(List.of("■■□□□□□", "■■■□□□□", "■■■■□□□", "■■■■■□□", "■■■■■■□", "■■■■■■■",
                "□□□□□□□", "■□□□□□□", "■■□□□□□"), bars);
        // A level of 1 after the nine taps confirms the wrap.
        assertEquals(1, drawing.strokeLevel);
        // Back at width 10, then six taps on: 120.
        stroke(drawing.draw_view, 60);
        for (int i = 0; i < 6; i++) {
            item(main, R.id.action_stroke);
        }
        stroke(drawing.draw_view, 200);
        // The first stroke was drawn at the width after the nine taps, the second after six more
        // taps.
        assertEquals(List.of("ff000000 10", "ff000000 120"), strokes(drawing.draw_view));

        // A diary without a drawing says so and stays.
        RecordingTest.backHome(main, 1);
        open(main, 0);
        item(main, R.id.action_drawing);
        // With no drawing attached, a snackbar answers, and the diary view remains the shown
        // fragment.
        TestApp.idleUntil(() -> "첨부된 그림이 없습니다".equals(snackbar(main)));
        assertTrue(showing(main) instanceof DiaryViewFragment);
    }
}
