/*
 * Places a tag view inside a StageOuter container and converts between two rectangles: the stage
 * boundary the tag must fit inside, and the real boundary that saved positions are measured
 * against. attach copies both rectangles, applies the data and edit state, and lets initTagLP
 * clamp the margins and shift them and the stage boundary by the offset between the rectangles. It
 * then adds the view only if it fits. saveData undoes that offset and stores the tag's anchor as
 * percentages of the real boundary.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.brivazo.transformersdk.LightlyTag;
import com.brivazo.transformersdk.data.LightlyTagData;

public class TagOuter extends LightlyTag {

	protected int mXOffset;
	protected int mYOffset;
	protected Rect mRealBoundary;

	public TagOuter(Context context, AttributeSet attrs, int defStyle)
    {
    	super(context, attrs, defStyle);
    }

    public TagOuter(Context context, AttributeSet attrs)
    {
    	super(context, attrs);
    }

    public TagOuter(Context context) {
    	super(context);
	}


	public void attach(StageOuter container, LightlyTagData tagData, Rect stageBoundary, Rect realStageBoundary, boolean isEdit) {
		if (container == null || tagData == null) {
			Log.w("Tag.java", "Wrong input!");
			return;
		}

		// Copies are taken because initTagLP shifts mContainerBoundary in place, so the caller's
		// rectangles stay untouched.
		this.mRealBoundary = new Rect(realStageBoundary);
		this.mContainerBoundary = new Rect(stageBoundary);

		setTagData(tagData);

		if (isEdit) {
			enableEdit();
		}else {
			disableEdit();
		}
		setNeedAnimation(true);
		setupTag();

		FrameLayout.LayoutParams lp = initTagLP(mRealBoundary);

		int tagWidth = getTagWidth();
		int tagHeight = getTagHeight();

		// Both sides of each check are in the shifted frame set by initTagLP, and a tag that does
		// not fit is never added; for example, top 0 still allows a topMargin of -1.
		if (lp.topMargin + tagHeight - 1 > mContainerBoundary.bottom ||
				lp.topMargin < mContainerBoundary.top - 1) {
			return;
		}
		if (lp.leftMargin < mContainerBoundary.left - 1 ||
				lp.leftMargin + tagWidth - 1 > mContainerBoundary.right) {
			return;
		}

		setLayoutParams(lp);

		container.addView(this);

	}

	@Override
	protected FrameLayout.LayoutParams initTagLP(Rect displayBoundary) {
		FrameLayout.LayoutParams lp = super.initTagLP(displayBoundary);

		// These offsets run from the real boundary to the stage boundary; for example, stage left
		// 20 and real left 0 give mXOffset 20.
		mXOffset = mContainerBoundary.left - mRealBoundary.left;
		mYOffset = mContainerBoundary.top - mRealBoundary.top;

		// Keeps the tag's bottom edge from going below the bottom edge, as attach requires. For
		// example, topMargin 500, height 40 and bottom 510 give d = 30, so topMargin becomes 470.
		int d = lp.topMargin + getMeasuredHeight() - mContainerBoundary.bottom;
		if (d > 0) {
			lp.topMargin -= d;
		}
		d = lp.leftMargin + getMeasuredWidth() - mContainerBoundary.right;
		if (d > 0) {
			lp.leftMargin -= d;
		}

		lp.topMargin -=  mYOffset;
		lp.leftMargin -= mXOffset;


		mContainerBoundary.bottom -= mYOffset;
		mContainerBoundary.top -= mYOffset;
		mContainerBoundary.left -= mXOffset;
		mContainerBoundary.right -= mXOffset;

		return lp;
	}

	@Override
	public Object saveData() {
        LightlyTagData data = (LightlyTagData) super.saveData();
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)getLayoutParams();
		// The anchor is the left edge, or the right edge when reversed, at the vertical centre,
		// with the offset added back. For example, leftMargin 80, mXOffset 20 and real width 400
		// give posX 25.
		int tagX = lp.leftMargin + (reversed() ? getMeasuredWidth() : 0) + mXOffset;
		int tagY = lp.topMargin + getMeasuredHeight() / 2 + mYOffset;
		int width = mRealBoundary.width();
		int height = mRealBoundary.height();

		float x = ((float)tagX) / width * 100f ;
		float y = ((float)tagY) / height * 100f;
		data.posX = x;
		data.posY = y;

		return data;
	}

}
