/*
 * Web image view with its top two corners rounded. draw renders the normal content into an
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

public class RoundTopRectWebImageView extends WebImageView {
    /**
     * Radius in pixels; each rounded corner spans a square of twice this size.
     */
    private int corner = 10; //默认角的大小

    public RoundTopRectWebImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundTopRectWebImageView(Context context, AttributeSet attrs) {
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
            // Density 3.0, for example, turns 10 into 30 px.
            corner =(int)(corner *scale);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Bitmap.createBitmap throws for a zero width or height, so a view not yet sized is drawn
        // plainly without rounding.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.draw(canvas);
            return;
        }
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
     * 画圆角图片（仅上方两角为圆角）
     */
    private void drawRoundAngle(Canvas canvas) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        Path path = new Path();
        // With width 300, height 200 and corner 20, the round rect (0,0,300,40) with radius 20
        // rounds both top corners. The rect (0,20,300,200) covers the rest, so only the two top
        // corner pieces lie outside the union.
        path.addRoundRect(new RectF(0, 0, getWidth(), corner * 2), corner, corner, Path.Direction.CW);
        path.addRect(new RectF(0, corner, getWidth(), getHeight()), Path.Direction.CW);
        // Inverse winding fills only the area outside the union, and the CLEAR paint makes it
        // transparent.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, paint);
    }

}
