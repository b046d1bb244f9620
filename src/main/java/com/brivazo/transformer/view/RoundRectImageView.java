package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * An ImageView with rounded corners that loads its image from a Uri (a local file or the image
 * host) with Picasso.
 */
public class RoundRectImageView extends ImageView {
    private static final int DEFAULT_CORNER_DP = 4;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mCorner;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCorner = DEFAULT_CORNER_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Loads uri into the view, through transformation when one is given.
     */
    public void setImageUrl(Uri uri, Transformation transformation) {
        if (uri == null) {
            setImageDrawable(null);
            return;
        }
        RequestCreator request = Picasso.with(getContext()).load(uri);
        if (transformation != null) {
            request = request.transform(transformation);
        }
        request.into(this);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mCorner, mCorner, Path.Direction.CW);
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
