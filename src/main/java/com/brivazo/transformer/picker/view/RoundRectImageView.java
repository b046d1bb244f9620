package com.brivazo.transformer.picker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * An MGFileImageView drawn with rounded corners (radii set by setRoundWidth), loading a local
 * image cut to a given size (the album covers).
 */
public class RoundRectImageView extends MGFileImageView {
    private int mRoundWidth;
    private int mRoundHeight;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundRectImageView(Context context) {
        super(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Horizontal and vertical radius of the corners, in pixels.
     */
    public void setRoundWidth(int roundWidth, int roundHeight) {
        mRoundWidth = roundWidth;
        mRoundHeight = roundHeight;
        invalidate();
    }

    /**
     * Loads the file at path, centre-cropped to targetWidth x targetHeight.
     */
    public void setImagePath(String path, int targetWidth, int targetHeight) {
        setImageUriNeedResize(path, targetWidth, targetHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRoundWidth <= 0 && mRoundHeight <= 0) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRoundWidth, mRoundHeight, Path.Direction.CW);
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
