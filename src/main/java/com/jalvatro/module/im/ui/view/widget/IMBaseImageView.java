package com.jalvatro.module.im.ui.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Image view of the chat list (portraits, goods pictures) that loads a URL through Picasso.
 * Set the default image, the size suffix the image server adds to the URL ("_100x100.jpg"),
 * the corner radius and whether to crop, then call setImageUrl.
 */
public class IMBaseImageView extends ImageView {

    private int defaultImageRes = 0;
    private String avatarAppend = null;
    private int corner = 0;
    private boolean centerCrop = false;

    public IMBaseImageView(Context context) {
        super(context);
    }

    public IMBaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMBaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shown while loading, and when the URL is empty or fails. */
    public void setDefaultImageRes(int res) {
        this.defaultImageRes = res;
    }

    /** Suffix added to network URLs that don't already end with it (the server's thumbnail size). */
    public void setAvatarAppend(String append) {
        this.avatarAppend = append;
    }

    /** Corner radius in pixels; 0 draws square corners. */
    public void setCorner(int corner) {
        this.corner = corner;
    }

    public void setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
    }

    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Picasso.with(getContext()).cancelRequest(this);
            if (defaultImageRes != 0) {
                setImageResource(defaultImageRes);
            } else {
                setImageDrawable(null);
            }
            return;
        }
        if (!TextUtils.isEmpty(avatarAppend) && url.startsWith("http") && !url.endsWith(avatarAppend)) {
            url = url + avatarAppend;
        }
        RequestCreator request = Picasso.with(getContext()).load(url);
        if (defaultImageRes != 0) {
            request.placeholder(defaultImageRes).error(defaultImageRes);
        }
        if (centerCrop) {
            request.fit().centerCrop();
        }
        if (corner > 0) {
            request.transform(new CornerTransformation(corner));
        }
        request.into(this);
    }

    /** Rounds the bitmap's corners with the given radius. */
    private static class CornerTransformation implements Transformation {
        private final int radius;

        CornerTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            if (output != source) {
                source.recycle();
            }
            return output;
        }

        @Override
        public String key() {
            return "corner" + radius;
        }
    }
}
