/*
 * Read-only lightly tag for the zoom viewer. attach copies the boundary, sets the tag data with
 * editing disabled, stores the percentage position and adds the view to the given layer. initTagLP
 * turns that percentage into pixel margins inside the boundary. attach then adds the offset of the
 * image within the stage to those margins.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.LightlyTag;
import com.brivazo.transformersdk.data.LightlyTagData;

class Stage4ZoomWatch$LightlyTag4ZoomWatch extends LightlyTag {
    private float mXPos;
    private float mYPos;

    public Stage4ZoomWatch$LightlyTag4ZoomWatch(Context context) {
        super(context);
        // hot-patch class reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public Stage4ZoomWatch$LightlyTag4ZoomWatch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Stage4ZoomWatch$LightlyTag4ZoomWatch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attach(FrameLayout layer, LightlyTagData data, Rect boundary, int offsetX, int offsetY) {
        if (layer == null || data == null) {
            Log.w("Tag.java", "Wrong input!");
            return;
        }
        this.mContainerBoundary = new Rect(boundary);
        setTagData(data);
        disableEdit();
        // These must be set before initTagLP is called below, because it reads these percentages.
        this.mXPos = data.posX;
        this.mYPos = data.posY;
        setupTag();
        FrameLayout.LayoutParams flp = initTagLP(this.mContainerBoundary);
        flp.topMargin += offsetY;
        flp.leftMargin += offsetX;
        setLayoutParams(flp);
        layer.addView(this);
    }

    @Override
    protected FrameLayout.LayoutParams initTagLP(Rect boundary) {
        FrameLayout.LayoutParams tagLayouptParams = new FrameLayout.LayoutParams(-2, -2);
        setLayoutParams(tagLayouptParams);
        tagLayouptParams.gravity = Gravity.LEFT | Gravity.TOP;
        int boundWidth = boundary.width();
        int boundHeight = boundary.height();
        // Unspecified measure specs let the tag report its natural size, which is needed to anchor
        // it by its right edge and its vertical centre.
        measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int tagWidth = getMeasuredWidth();
        int tagHeight = getMeasuredHeight();
        // Position is a percentage of the boundary: posX 25 in a 1000-pixel-wide boundary gives
        // 250.
        int tagXPosInBound = (int) ((this.mXPos * ((float) boundWidth)) / 100.0f);
        int tagYPosInBound = (int) ((((float) boundHeight) * this.mYPos) / 100.0f);
        // A reversed tag ends at the point instead of starting there: with the point at 250 and a
        // 120-pixel-wide tag, leftMargin becomes 130.
        if (reversed()) {
            tagLayouptParams.leftMargin = tagXPosInBound - tagWidth;
        } else {
            tagLayouptParams.leftMargin = tagXPosInBound;
        }
        // For posY 40 in a 500-pixel-tall boundary and a 60-pixel-tall tag, 200 - 30 gives a
        // topMargin of 170, which centres the tag on the point.
        tagLayouptParams.topMargin = tagYPosInBound - (tagHeight / 2);
        return tagLayouptParams;
    }
}
