package com.ixronex.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the text line instead of sitting on the baseline, and making
 * the line tall enough for the image.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int textHeight = textFm.descent - textFm.ascent;
            int imageHeight = rect.bottom - rect.top;
            // Centre of the text relative to the baseline; the image takes as much above as below.
            int centerY = textFm.ascent + textHeight / 2;
            int half = Math.max(textHeight, imageHeight) / 2;
            fm.ascent = centerY - half;
            fm.top = fm.ascent;
            fm.descent = centerY + half;
            fm.bottom = fm.descent;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int centerY = y + (fm.descent + fm.ascent) / 2;
        int transY = centerY - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
