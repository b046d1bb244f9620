package com.brivazo.transformer.edit.paint;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
        view.draw(screen);
        Bitmap second = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        second.eraseColor(Color.BLUE);
        view.setImageBitmap(second);
        view.draw(screen);

        assertEquals(Color.BLUE, view.getImageBitmap().getPixel(25, 25));
    }

    @Test
    public void aWideImageSetBeforeMeasuringKeepsItsWholeWidth() {
        PaintView view = new PaintView(RuntimeEnvironment.getApplication());
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        view.setImageBitmap(wide);
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 100, 100);
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));

        Bitmap edited = view.getImageBitmap();
        assertEquals(100, edited.getWidth());
        assertEquals(Color.RED, edited.getPixel(5, 25));
    }
}
