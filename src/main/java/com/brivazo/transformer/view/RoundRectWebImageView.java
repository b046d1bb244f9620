package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.ixronex.image.WebImageView;

/**
 * A WebImageView drawn with all four corners rounded (radii set by setRoundWidth).
 */
public class RoundRectWebImageView extends WebImageView {
    private int mRoundWidth;
    private int mRoundHeight;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundRectWebImageView(Context context) {
        super(context);
    }

    public RoundRectWebImageView(Context context, AttributeSet attrs) {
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
