/*
 * Places a read-only lightly tag on a frame container from percentage coordinates. attach copies
 * both boundaries, loads the data, turns editing off and stores posX and posY, then calls setupTag
 * before initTagLP so the measured size reflects the set-up tag. initTagLP turns the percentages
 * into margins within the real boundary. attach then moves those margins and the container rect
 * into the real boundary's frame, and adds the view only if the top and left checks pass.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivazo.transformersdk.LightlyTag;
import com.brivazo.transformersdk.data.LightlyTagData;

/**
 * 浮夸标签
 */
public class Stage4DetailBase$LightlyTag4Detail extends LightlyTag {

    // 底图的真实边界
    private Rect mRealBoundary;
    // 标签在百分比格式的数据中的横纵坐标.
    // <b>Note</b>, xPos范围[0,100],yPos范围[0,100].
    private float mXPos, mYPos;

    public Stage4DetailBase$LightlyTag4Detail(Context context) {
        super(context);
    }

    public Stage4DetailBase$LightlyTag4Detail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Stage4DetailBase$LightlyTag4Detail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 将标签根据标签数据添加到容器中
     *
     * @param container         标签容器
     * @param data              标签数据
     * @param containerBoundary 标签容器边界
     * @param realBoundary      真实的标签边界
     */
    public void attach(FrameLayout container, LightlyTagData data, Rect containerBoundary,
                       Rect realBoundary) {
        if (container == null || data == null) {
            Log.w("Tag.java", "Wrong input!");
            return;
        }

        // Copies are taken because mContainerBoundary is shifted in place below, and the caller's
        // rects must stay unchanged.
        mRealBoundary = new Rect(realBoundary);
        mContainerBoundary = new Rect(containerBoundary);

        setTagData(data);
        disableEdit();

        // These must be set before initTagLP runs, because it reads them to compute the margins.
        mXPos = data.posX;
        mYPos = data.posY;

        setupTag();
        FrameLayout.LayoutParams params = initTagLP(mRealBoundary);
        int tagH = getTagHeight();

        // Offsets from the real boundary to the container: with container left 20 and real left 0,
        // xOffset is 20, a leftMargin of 100 becomes 80, and the container's left moves to 0.
        int xOffset = mContainerBoundary.left - mRealBoundary.left;
        int yOffset = mContainerBoundary.top - mRealBoundary.top;
        params.topMargin = params.topMargin - yOffset;
        params.leftMargin = params.leftMargin - xOffset;
        mContainerBoundary.bottom = mContainerBoundary.bottom - yOffset;
        mContainerBoundary.top = mContainerBoundary.top - yOffset;
        mContainerBoundary.left = mContainerBoundary.left - xOffset;
        mContainerBoundary.right = mContainerBoundary.right - xOffset;

        // 只需要确保Tag不越界
        if (tagH + params.topMargin < mContainerBoundary.top - 1
                || params.leftMargin < mContainerBoundary.left - 1) {
            // Only a tag whose bottom lies above the container top, or whose left lies left of it
            // (one pixel of slack), is dropped; right and bottom overflow are not checked here.
            return;
        }

        setLayoutParams(params);
        container.addView(this);
    }

    /**
     * 将格式为百分比的数据转化为布局参数
     *
     * @param boundary 标签容器边界{@link #mRealBoundary}
     * @return 标签容器布局参数
     */
    @Override
    protected FrameLayout.LayoutParams initTagLP(Rect boundary) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Layout params are assigned before measure so the measurement uses WRAP_CONTENT for this
        // view.
        this.setLayoutParams(params);

        // float --> int, int params
        params.gravity = Gravity.LEFT | Gravity.TOP;
        int w = boundary.width();
        int h = boundary.height();
        // UNSPECIFIED with size 0 lets the tag report its natural content size.
        int measuredSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.measure(measuredSpec, measuredSpec);
        int tagW = getMeasuredWidth();
        int tagH = getMeasuredHeight();
        // Percent to pixels, for example w 300 and mXPos 50 give xPos 150.
        int xPos = (int) (w * mXPos / 100);
        int yPos = (int) (h * mYPos / 100);

        // Normally the tag's left edge sits on the point; when reversed its right edge does, so
        // with tagW 80 the leftMargin is 70.
        if (!reversed()) {
            params.leftMargin = xPos;
        } else {
            params.leftMargin = xPos - tagW;
        }
        // Centres the tag vertically on the point: yPos 200 and tagH 40 give topMargin 180.
        params.topMargin = yPos - tagH / 2;

        return params;
    }

}
