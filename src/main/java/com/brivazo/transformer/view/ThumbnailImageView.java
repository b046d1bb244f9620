/*
 * Loads an image by path and size into a WebImageView, with rounded corners when radius is
 * positive. For a positive radius, a Picasso Transformation masks the bitmap with a rounded
 * rectangle. A radius of zero or less passes null, so no transformation is applied.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.ixronex.image.WebImageView;
import com.squareup.picasso.Transformation;

public class ThumbnailImageView extends WebImageView{

    public ThumbnailImageView(Context context) {
        super(context);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagePath(String path, int width, int height, final int radius) {
        setImagePath(path, radius > 0 ? new Transformation() {

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap output = null;
            int w;
            int h;
            // A null or zero-sized source skips all drawing and returns null, and the source is
            // then not recycled.
            if (null != source && (w = source.getWidth()) > 0 && (h = source.getHeight()) > 0) {
                // 创建一个和原始图片一样大小位图
                Bitmap roundConcerImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                // 创建带有位图roundConcerImage的画布
                Canvas canvas = new Canvas(roundConcerImage);
                // 创建画笔
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Only the mask's alpha counts under DST_IN, so any opaque colour works here.
                paint.setColor(0XFFFF0000);
                RectF rect = new RectF(0, 0, w, h);
                canvas.drawRoundRect(rect, radius, radius, paint);

                // The source is drawn first, then the mask with DST_IN keeps source pixels only
                // where the rounded rectangle is opaque, so the corners become transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas sourceC = new Canvas(output);
                sourceC.drawBitmap(source, 0, 0, null);
                sourceC.drawBitmap(roundConcerImage, 0, 0, paint);
                // Picasso expects the source to be recycled when a different bitmap is returned.
                source.recycle();
                roundConcerImage.recycle();
            }
            return output;
        }

        @Override
        public String key() {
            // Picasso caches by key, so putting the radius in the key keeps results for different
            // radii apart.
            return "Round" + radius;
        }
    } : null, true, width, height);
}
}
