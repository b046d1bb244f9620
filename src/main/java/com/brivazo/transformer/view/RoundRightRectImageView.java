/*
 * Web image view with a rounded top-right corner. draw renders the normal content into an
 * offscreen bitmap, clears the pixels outside the rounded shape, and copies the result to the real
 * canvas. The radius comes from a dimension resource, overridden by layout attributes when
 * inflated from XML, or is 10 scaled by screen density when built in code.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.ixronex.image.WebImageView;
import com.belvitix.customer.R;

public class RoundRightRectImageView extends WebImageView {
    /**
     * Radius in pixels; the rounded corner also spans a square of twice this size.
     */
    private int corner = 10; //默认角的大小

    public RoundRightRectImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundRightRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The resource value replaces the default 10 before init reads the layout attributes.
        corner = context.getResources().getDimensionPixelSize(R.dimen.sticker_immedidately_use_dialog_corner);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Life_RoundAngleImageView);
            corner = typedArray.getDimensionPixelSize(R.styleable.Life_RoundAngleImageView_life_roundWidth, corner);
            // The height attribute is read last, so when both are set it wins.
            corner = typedArray.getDimensionPixelSize(R.styleable.Life_RoundAngleImageView_life_roundHeight, corner);
            typedArray.recycle();
        } else {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Density 2.0, for example, turns 10 into 20 px.
            corner =(int)(corner *scale);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // ARGB_8888 keeps an alpha channel, so the cleared corner stays transparent when copied to
        // the real canvas.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        if (bitmap.isRecycled()) {
            //如果bitmap已经回收，则重新创建bitmap
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            c = new Canvas(bitmap);
        }
        super.draw(c);
        drawRoundAngle(c);
        Paint paint = new Paint();
        paint.setXfermode(null);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        // A new bitmap is created on every draw, so each one is recycled once copied.
        bitmap.recycle();
    }

    /**
     * 画圆角图片（仅右上角为圆角）
     */
    private void drawRoundAngle(Canvas canvas) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        Path path1 = new Path();
        // With width 300 and corner 20, this gives a round rect (260,0,300,40) with radius 20 plus
        // rects (0,0,280,h) and (280,20,300,h). Together they cover the whole view except the area
        // outside the arc in the top-right corner.
        path1.addRoundRect(new RectF(getWidth() - corner * 2, 0, getWidth(), corner * 2), corner, corner, Path.Direction.CW);
        path1.addRect(new RectF(0, 0, getWidth() - corner, getHeight()), Path.Direction.CW);
        path1.addRect(new RectF(getWidth() - corner, corner, getWidth(), getHeight()), Path.Direction.CW);
        // Inverse winding fills only the area outside this union, and the CLEAR paint makes that
        // area transparent.
        path1.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path1, paint);
    }

}
