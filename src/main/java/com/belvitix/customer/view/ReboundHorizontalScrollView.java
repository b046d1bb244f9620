/*
 * Lets the single child be dragged vertically past its rest position when the touch starts or
 * reaches an edge, then moves it back when the finger lifts. onLayout records the child's rest
 * rectangle. ACTION_DOWN and ACTION_MOVE decide which pull directions are allowed, and ACTION_MOVE
 * offsets the child by half the finger travel. ACTION_UP restores the rectangle with a 300 ms
 * animation. Every event is still passed on to the superclass afterwards, so normal scrolling
 * keeps working.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

public class ReboundHorizontalScrollView extends HorizontalScrollView {

private static final String TAG = "ElasticScrollView";
// 阻尼系数
private static final float DAMPING = 0.5F;
// 松手后回弹动画时间
private static final int ANIM_DURATION = 300;

// 存储最开始的布局位置
private Rect contentRect = new Rect();
// 根布局
private View contentView;

// 按下的初始y坐标
private float downY;

// 能否往右拉
private boolean canPullRight = false;
// 能否往左拉
private boolean canPullLeft = false;
// 是否发生拉动
private boolean isPulled = false;

public ReboundHorizontalScrollView(Context context) {
    super(context);
}

public ReboundHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
}

/**
 * 只允许一个子元素
 */
@Override
protected void onFinishInflate() {
    if (getChildCount() > 0) {
        contentView = getChildAt(0);
    }
}

/**
 * Refreshed on each layout pass; this is the position that ACTION_UP returns the child to.
 */
@Override
protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (contentView != null) {
        contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
                contentView.getBottom());
    }
}

@Override
public boolean dispatchTouchEvent(MotionEvent ev) {
    if (contentView == null) {
        return super.dispatchTouchEvent(ev);
    }

    switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // 得知初识状态下，能否下拉和上拉
            canPullRight = isAtTop();
            canPullLeft = isAtBottom();

            // 记录按下时的Y坐标
            downY = ev.getY();
            break;

        case MotionEvent.ACTION_UP:
            // The child is laid out at its rest rectangle at once, while the animation draws it
            // moving from its pulled top to contentRect.top. For example, with a rest top of 0 and
            // a pulled top of 40, it slides from +40 to 0 over 300 ms.
            if (isPulled) {
                // 执行回弹的动画
                TranslateAnimation taa = new TranslateAnimation(0, 0, contentView.getTop(),
                        contentRect.top);

                taa.setDuration(ANIM_DURATION);
                contentView.startAnimation(taa);
                contentView.layout(contentRect.left, contentRect.top, contentRect.right,
                        contentRect.bottom);
                canPullRight = false;
                canPullLeft = false;

                // 是否发生滑动置为false
                isPulled = false;
            }
            break;

        case MotionEvent.ACTION_MOVE:
            // 初始不能往右拉也不能往左拉，则判断移动过程中能否往右拉或者往左拉
            if (!canPullRight && !canPullLeft) {
                downY = ev.getY();

                canPullRight = isAtTop();
                canPullLeft = isAtBottom();
                break;
            }
            // 计算y坐标的移动距离
            int deltaY = (int) (ev.getY() - downY);

            // 判断是否发生拉动了，当然了，要么右拉，要么左拉
            boolean shouldMove = (canPullRight && deltaY > 0) ||
                    (canPullLeft && deltaY < 0) || (canPullLeft && canPullRight);

            // When both flags are true, any direction moves the child. The damping halves the
            // travel and truncates it: a deltaY of 61 gives an offset of 30.
            if (shouldMove) {
                // 计算偏移量
                int offset = (int) (deltaY * DAMPING);
                // 随着手指的移动而移动
                contentView.layout(contentRect.left, contentRect.top + offset, contentRect.right,
                        contentRect.bottom + offset);

                // 是否发生滑动置为true
                isPulled = true;
            }
            break;

        default:
            break;
    }

    return super.dispatchTouchEvent(ev);
}

/**
 * ScrollView是否到达顶部
 */
private boolean isAtTop() {

    // Example: a child 800 px tall in a 1000 px view with no scroll makes both this and isAtBottom
    // true, which allows pulls both ways.
    return getScrollY() == 0 || (contentView.getHeight() < getHeight() + getScrollY());
}

/**
 * ScrollView是否到达底部
 */
private boolean isAtBottom() {

    return contentView.getHeight() <= getHeight() + getScrollY();
}
}
