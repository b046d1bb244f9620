/*
 * Read-only old-style tag for the zoom viewer, created after its image has loaded. attach copies
 * the boundary and sets the data with editing disabled. The inherited initTag computes layout
 * params from the boundary, the background bitmap and the data. attach then shifts those params by
 * the offset of the image within the stage and adds the view to the layer.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.Tag;
import com.brivazo.transformersdk.data.TagData;

class Stage4ZoomWatch$Tag4ZoomWatch extends Tag {
    public Stage4ZoomWatch$Tag4ZoomWatch(Context context) {
        super(context);
        // hot-patch class reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public Stage4ZoomWatch$Tag4ZoomWatch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Stage4ZoomWatch$Tag4ZoomWatch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attach(FrameLayout layer, Bitmap background, TagData data, Rect boundary, int offsetX, int offsetY) {
        if (layer == null || data == null) {
            Log.w("Tag.java", "Wrong input!");
            return;
        }
        this.mContainerBoundary = new Rect(boundary);
        setTagData(data);
        disableEdit();
        FrameLayout.LayoutParams flp = initTag(this.mContainerBoundary, background, data);
        // The offsets move the margins from image-local coordinates into the tag layer's
        // coordinates.
        flp.topMargin += offsetY;
        flp.leftMargin += offsetX;
        setLayoutParams(flp);
        layer.addView(this);
    }
}
