/*
 * Places a tag view on a stage and converts between its stored position and its on-screen margins.
 * attach copies both rects, builds margins through initTagLP, and adds the tag to the stage only
 * if it fits the container. initTagLP clamps against the container's bottom and right edges, then
 * shifts margins and container by the offset between container and scaled image. saveData reverses
 * that shift to store percentages of the scaled image size.
 */
package com.brivazo.base.view.stage;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.brivazo.transformersdk.LightlyTag;
import com.brivazo.transformersdk.data.LightlyTagData;

public class TagOuter extends LightlyTag {
    protected Rect mRealBoundary;

    protected int mXOffset;
    protected int mYOffset;
    
    public TagOuter(Context context) {
        super(context);
    }

    public TagOuter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagOuter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void attach(StageOuter stage, final LightlyTagData data, Rect boundary, final Rect realBoundary, boolean enableEdit) {
        if (stage == null || data == null) {
            Log.w("Tag.java", "Wrong input!");
            return;
        }
        // Copies are taken so the shifts made in initTagLP leave the stage's own rects unchanged.
        mRealBoundary = new Rect(realBoundary);
        mContainerBoundary = new Rect(boundary);
        setTagData(data);
        if (enableEdit) {
            enableEdit();
        } else {
            disableEdit();
        }
        setNeedAnimation(true);
        setupTag();

        FrameLayout.LayoutParams lp = initTagLP(mRealBoundary);

        int tagWidth = getTagWidth();
        int tagHeight = getTagHeight();

        // Each edge allows one pixel of slack; a tag that does not fit is never added to the
        // stage.
        if (tagHeight + lp.topMargin <= (mContainerBoundary.bottom + 1) &&
                lp.topMargin >= (mContainerBoundary.top - 1) &&
                lp.leftMargin >= (mContainerBoundary.left - 1) &&
                (tagWidth + lp.leftMargin) <= (mContainerBoundary.right + 1)) {
            setLayoutParams(lp);
            stage.addView(this);
        }
    }
    
    @Override
    protected FrameLayout.LayoutParams initTagLP(Rect realBoundary) {
        FrameLayout.LayoutParams lp = super.initTagLP(realBoundary);

        // cut for align to boarder
        mXOffset = mContainerBoundary.left - mRealBoundary.left;
        // Example: real boundary left 0 and container left 40 give mXOffset 40, so a left margin
        // of 100 becomes 60 below.
        mYOffset = mContainerBoundary.top - mRealBoundary.top;
        // out of boarder
        int diffTop = (lp.topMargin + getMeasuredHeight()) - mContainerBoundary.bottom;
        // The bottom limit uses the full height, as the right limit below uses the full width.
        if (diffTop > 0) {
            lp.topMargin -= diffTop;
        }
        int diffLeft = (lp.leftMargin + getMeasuredWidth()) - mContainerBoundary.right;
        if (diffLeft > 0) {
            lp.leftMargin -= diffLeft;
        }
        // adjust boundary
        lp.topMargin -= mYOffset;
        lp.leftMargin -= mXOffset;
        // The container moves by the same offsets, so the fit check in attach compares like
        // coordinates.
        mContainerBoundary.bottom -= mYOffset;
        mContainerBoundary.top -= mYOffset;
        mContainerBoundary.left -= mXOffset;
        mContainerBoundary.right -= mXOffset;

        return lp;
    }
    
    @Override
    public Object saveData() {
        LightlyTagData dupTagData = (LightlyTagData) super.saveData();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        int x = lp.leftMargin;
        // For a reversed tag the stored x is its right edge.
        if (reversed()) {
            x += this.getMeasuredWidth();
        }
        float mRatio;
        // Adding mXOffset back undoes initTagLP's shift: margin 60, offset 40, width 1000 gives
        // posX 10.
        mRatio = (float) (x + mXOffset) / mRealBoundary.width() * 100;
        dupTagData.posX = mRatio;
        int y = lp.topMargin;
        // posY records the tag's vertical centre, not its top.
        y += (mYOffset + this.getMeasuredHeight() / 2);
        mRatio = (float) y / mRealBoundary.height() * 100;
        dupTagData.posY = mRatio;
        return dupTagData;
    }
}
