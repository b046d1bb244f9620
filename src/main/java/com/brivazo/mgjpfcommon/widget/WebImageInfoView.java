/*
 * Image view that loads an ImageInfo URL. It requests a resized image at the info's own size, else
 * at a default size set in dp, else loads the plain URL.
 */
package com.brivazo.mgjpfcommon.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ixronex.image.WebImageView;
import com.brivazo.mgjpfcommon.data.ImageInfo;
import com.brivazo.mgjpfcommon.utils.ResUtils;

public class WebImageInfoView extends WebImageView {

    private int mDefaultWidth;

    private int mDefaultHeight;

    public WebImageInfoView(Context context) {
        super(context);
    }

    public WebImageInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Converted to pixels once here. It must be called before setImageInfo to take effect, and a
     * zero or negative side disables the default.
     */
    public void setDefaultSizeInDp(int width, int height) {
        mDefaultWidth = ResUtils.dp2Px(width);
        mDefaultHeight = ResUtils.dp2Px(height);
    }

    public void setImageInfo(ImageInfo info) {
        if (info == null || TextUtils.isEmpty(info.img)) {
            // A null info or an empty URL leaves the current image unchanged.
            return;
        }
        if (info.getWidth() > 0 && info.getHeight() > 0) {
            setResizeImageUrl(info.img, info.getWidth(), info.getHeight());
        } else if (mDefaultHeight > 0 && mDefaultWidth > 0) {
            setResizeImageUrl(info.img, mDefaultWidth, mDefaultHeight);
        } else {
            setImageUrl(info.img);
        }
    }

}
