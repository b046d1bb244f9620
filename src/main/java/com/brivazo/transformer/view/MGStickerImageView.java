/*
 * Sticker image view that loads a sticker's thumbnail or full image by URL through WebImageView.
 * Full images of type 1 pass through the signal transformation, and other types load unchanged.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixronex.image.WebImageView;
import com.brivazo.transformersdk.data.StickerData;

/**
 * *************************
 * @ClassName: MGStickerImageView
 * @Description: 标签图片展示
 * *************************
 */
public class MGStickerImageView extends WebImageView {
    private static final String TAG = MGStickerImageView.class.getSimpleName();

    public MGStickerImageView(Context context) {
        super(context);
    }

    public MGStickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 以圆角形式加载缩略图
     */
    public void setImageThumnRoundConer(StickerData data, int vmargin) {
        // vmargin is passed to the base class as its rounding parameter.
        super.setRoundCornerImageUrl(data.thumb, vmargin);
    }

    /**
     * 加载缩略图
     */
    public void setImageThumb(StickerData data) {
        setImageUrl(data.thumb);
    }

    public void setImageReal(StickerData data) {
        // Only type 1 gets the transformation, so its image is rebuilt before display; every other
        // type shows the downloaded image as is.
        if (data.type == 1) {
            setImageUrl(data.img, new MGStickerImageView$SignalTransformation(this, data), null);
        } else {
            setImageUrl(data.img);
        }
    }
}
