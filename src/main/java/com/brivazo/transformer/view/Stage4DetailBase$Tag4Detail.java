/*
 * Places a read-only tag that carries its own bitmap onto a frame container. attach copies the
 * boundaries, loads the data, turns editing off and lets initTag build margins from the real
 * boundary and the bitmap. The margins and the container rect are then shifted into the real
 * boundary's frame by their offset. The view is added only when all four edges fit inside the
 * container.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.brivazo.transformersdk.Tag;
import com.brivazo.transformersdk.data.TagData;

/**
 * 对外标签
 */
public class Stage4DetailBase$Tag4Detail extends Tag {

    // 底图的真实边界
    private Rect mRealBoundary;

    public Stage4DetailBase$Tag4Detail(Context context) {
        super(context);
    }

    public Stage4DetailBase$Tag4Detail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Stage4DetailBase$Tag4Detail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 将标签根据标签数据添加到容器中
     *
     * @param container         标签容器
     * @param bitmap            标签对应的图片
     * @param data              标签数据
     * @param containerBoundary 标签容器边界
     * @param realBoundary      真实的标签边界
     */
    public void attach(FrameLayout container, Bitmap bitmap, TagData data, Rect containerBoundary,
                       Rect realBoundary) {
        if (container == null || data == null) {
            Log.w("Tag.java", "Wrong input!");
            return;
        }

        // Copies keep the caller's rects intact, because mContainerBoundary is moved in place
        // below.
        mRealBoundary = new Rect(realBoundary);
        mContainerBoundary = new Rect(containerBoundary);

        setTagData(data);
        disableEdit();

        // Width and height are read after initTag so they match the laid-out tag.
        FrameLayout.LayoutParams params = initTag(mRealBoundary, bitmap, data);
        int tagW = getTagWidth();
        int tagH = getTagHeight();

        // With container top 270 and real top 0, yOffset is 270, so a topMargin of 500 becomes 230
        // and the container's top becomes 0.
        int xOffset = mContainerBoundary.left - mRealBoundary.left;
        int yOffset = mContainerBoundary.top - mRealBoundary.top;
        params.topMargin = params.topMargin - yOffset;
        params.leftMargin = params.leftMargin - xOffset;
        mContainerBoundary.bottom = mContainerBoundary.bottom - yOffset;
        mContainerBoundary.top = mContainerBoundary.top - yOffset;
        mContainerBoundary.left = mContainerBoundary.left - xOffset;
        mContainerBoundary.right = mContainerBoundary.right - xOffset;

        // Tag不越界,有一个像素的误差将被接收
        if (tagH + params.topMargin > mContainerBoundary.bottom + 1
                || params.topMargin < mContainerBoundary.top - 1
                || params.leftMargin < mContainerBoundary.left - 1
                || tagW + params.leftMargin > mContainerBoundary.right + 1) {
            // Reached when any edge falls more than one pixel outside the shifted container. The
            // tag is then dropped without being added.
            return;
        }

        setLayoutParams(params);
        container.addView(this);
    }
}
