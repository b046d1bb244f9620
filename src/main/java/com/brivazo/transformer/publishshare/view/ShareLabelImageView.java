/*
 * Renders an image loaded from a cached file together with its labels, so both can be captured as
 * one bitmap. setData loads the bitmap and adds an ImageViewWithLabel that fills this layout and
 * has the label data attached. It then forces a measure and layout at the exact sizes in the
 * layout params, so the view can be drawn without a normal layout pass. getCacheBitmap repeats
 * that pass and returns the drawing cache, or null when no bitmap was loaded.
 */
package com.brivazo.transformer.publishshare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.transformersdk.label.view.ImageViewWithLabel;
import com.brivazo.transformersdk.util.ImageBatFileHelper;

import java.util.ArrayList;

public class ShareLabelImageView extends RelativeLayout {

    public ShareLabelImageView(Context context) {
        this(context, null);
    }

    public ShareLabelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareLabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private Bitmap mBitmap;

    public void setData(String bat, ArrayList<LabelData> datas) {
        // A null name leaves the view empty and mBitmap unchanged.
        if (bat == null) {
            return;
        }
        // The file name is the given name with "_bat" appended. A null result adds no child, and
        // later getCacheBitmap returns null.
        mBitmap = ImageBatFileHelper.loadImageBatFile(bat + "_bat", null);
        if (mBitmap != null) {
            ImageViewWithLabel imageView = new ImageViewWithLabel(getContext());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.attach(datas);
            addView(imageView);

            // Layout params must already be set with concrete pixel sizes, because they are used
            // directly as EXACTLY measure specs.
            int w = MeasureSpec.makeMeasureSpec(getLayoutParams().width, MeasureSpec.EXACTLY);
            int h = MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY);
            measure(w, h);
            layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

            // Each successful call adds a further ImageViewWithLabel child on top of any earlier
            // one.
            imageView.setImageBitmap(mBitmap);
        }
    }

    public Bitmap getCacheBitmap() {
        if (mBitmap != null) {
            // Measure and layout are repeated so the cache matches the current layout-param sizes,
            // even if the view was never attached.
            setDrawingCacheEnabled(true);
            int w = MeasureSpec.makeMeasureSpec(getLayoutParams().width, MeasureSpec.EXACTLY);
            int h = MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY);
            measure(w, h);
            layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            buildDrawingCache();
            return getDrawingCache();
        }
        return null;
    }


}
