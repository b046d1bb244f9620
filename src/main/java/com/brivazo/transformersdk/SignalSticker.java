package com.brivazo.transformersdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.brivazo.transformersdk.data.StickerData;
import com.brivazo.transformersdk.data.internal.Inset;

/**
 * Sign sticker (type 1): the sticker picture with the sticker's text written on it, inside its
 * content area (the content inset, in percent of the picture: left/top edge and right/bottom
 * edge; the whole picture when there is none). The text is in the sticker's text colour, as large
 * as fits the area.
 */
public class SignalSticker extends Sticker {

    public SignalSticker(Context context) {
        this(context, null);
    }

    public SignalSticker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignalSticker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View buildContentView(Bitmap bitmap, int[] bounds) {
        return super.buildContentView(buildSignalBitmap(getStickerData(), bitmap, bounds, getContext()), bounds);
    }

    /**
     * The picture scaled to imageSize with the text drawn on it; the picture itself when there is
     * no text or no size.
     */
    public static Bitmap buildSignalBitmap(StickerData data, Bitmap source, int[] imageSize, Context context) {
        String text = data == null ? null : data.getTextContent();
        if (source == null || TextUtils.isEmpty(text) || imageSize[0] <= 0 || imageSize[1] <= 0) {
            return source;
        }
        int width = imageSize[0];
        int height = imageSize[1];
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));

        Inset inset = data.getContentInset();
        Rect area = inset == null ? new Rect(0, 0, width, height)
                : new Rect((int) (width * inset.left / 100), (int) (height * inset.top / 100),
                (int) (width * inset.right / 100), (int) (height * inset.bottom / 100));
        if (area.width() <= 0 || area.height() <= 0) {
            area.set(0, 0, width, height);
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(parseColor(data.textColor));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(area.height() * 0.8f);
        float textWidth = paint.measureText(text);
        if (textWidth > area.width()) {
            paint.setTextSize(paint.getTextSize() * area.width() / textWidth);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = area.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, area.exactCenterX(), baseline, paint);
        return result;
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }
}
