/*
 * Robolectric tests with native graphics drive a PaintView through measure and layout,
 * setImageBitmap, draw and synthetic touch input, then read back either getImageBitmap() or the
 * pixels the view drew onto a screen bitmap. Each test sizes the view with exact measure specs,
 * sets an image, and draws once before acting on it. The pinch helper plays a whole two-finger
 * gesture, and it builds every two-pointer event with twoFingers. The order of calls matters to
 * what each test checks: the image is set before or after measuring, and resizeImage is called
 * only after a relayout.
 */
package com.brivazo.transformer.edit.paint;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The paint editor's view edits a canvas built from the image it was given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintViewTest {

    @Test
    public void aSecondImageReplacesTheCanvas() {
        PaintView view = new PaintView(RuntimeEnvironment.getApplication());
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 100, 100);
        Canvas screen = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

        Bitmap first = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        first.eraseColor(Color.RED);
        view.setImageBitmap(first);
        // The view draws the red image before the blue one replaces it, so the check below covers
        // a canvas that has already been drawn.
        view.draw(screen);
        Bitmap second = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        second.eraseColor(Color.BLUE);
        view.setImageBitmap(second);
        view.draw(screen);

        // (25, 25) is the centre of the 50 x 50 images, so blue there means the edited bitmap now
        // comes from the second image.
        assertEquals(Color.BLUE, view.getImageBitmap().getPixel(25, 25));
    }

    @Test
    public void aWideImageSetBeforeMeasuringKeepsItsWholeWidth() {
        PaintView view = new PaintView(RuntimeEnvironment.getApplication());
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        // The image is set while the view is still unmeasured, before measure and layout give it
        // its 100 x 100 size.
        view.setImageBitmap(wide);
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 100, 100);
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));

        Bitmap edited = view.getImageBitmap();
        // The edited bitmap keeps the source's full width of 100, and (5, 25) sits near its left
        // edge at half height, so that side is not cropped away.
        assertEquals(100, edited.getWidth());
        assertEquals(Color.RED, edited.getPixel(5, 25));
    }

    @Test
    public void aPinchAtTheLeastZoomPaintsNoLineWhenTheFingersLift() {
        PaintView view = new PaintView(RuntimeEnvironment.getApplication());
        lay(view, 400, 400);
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        view.setImageBitmap(red);
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        // Switching to blue means any stroke left behind by the gesture would show up as blue
        // pixels.
        view.switchToColorMode(Color.BLUE);

        // At y = 200 the fingers start 300 apart (x 100 and 400) and close to 250 apart, a
        // pinch-in from the starting zoom.
        pinch(view, 200, 300, 250);

        // A pixel near the image's corner stays red, which shows the two-finger gesture left no
        // stroke.
        assertEquals(Color.RED, view.getImageBitmap().getPixel(2, 2));
    }

    @Test
    public void aPinchResetAfterTheViewWasResizedKeepsTheNewFit() {
        PaintView view = new PaintView(RuntimeEnvironment.getApplication());
        lay(view, 400, 400);
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        view.setImageBitmap(red);
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        // the bottom bar slides in (PaintImplFragment.showBottomBar): the view is shorter
        view.setIsAnimating(true);
        lay(view, 400, 200);
        view.setIsAnimating(false);
        view.resizeImage();
        view.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));

        // The span grows from 200 to 300, so the fingers spread apart.
        pinch(view, 100, 200, 300); // zoom in
        pinch(view, 100, 300, 200); // a fast pinch-in resets the zoom
        Bitmap screen = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));

        // (150, 100) is left of the screen's centre at mid-height; red there means the image still
        // covers that point after the reset.
        assertEquals(Color.RED, screen.getPixel(150, 100));
    }

    private static void lay(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the view would ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Two fingers at height y, 100 and 100 + span apart, moving through the spans, then lifted. */
    private static void pinch(View view, float y, float... spans) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        // The pointer index of the second finger (1) is shifted into the action bits, so this is
        // the second finger going down.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, spans[0]));
        // The first span is sent twice, once as the pointer-down and once as the first move, so
        // the gesture starts with no change in distance.
        for (float span : spans) {
            view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, y, span));
        }
        // The second finger lifts at the last span, and the first finger then lifts alone at x =
        // 100.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, spans[spans.length - 1]));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, y, 0));
    }

    private static MotionEvent twoFingers(int action, float y, float span) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            // Finger 0 stays at x = 100 and finger 1 sits span pixels to its right, so span is the
            // distance between them.
            at[i].x = 100 + i * span;
            at[i].y = y;
        }
        // Two pointers, with 1 as both the x and y precision; the other fields are 0.
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
