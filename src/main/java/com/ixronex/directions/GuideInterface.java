package com.ixronex.directions;

import android.view.View;
import android.widget.FrameLayout;

import com.ixronex.view.LoadMoreListView;

/**
 * Places guide images over a FrameLayout root relative to an anchor view. position takes
 * GuideImpl.UP, DOWN or ALIN_BOTTOM. Any other value is positioned from the anchor's getTop().
 */
public interface GuideInterface {
    /**
     *
     * @param aGuideResId 蒙层图片资源id
     * @param anchor 浮层的定位
     * @param root 浮层所在父容器
     * @param deltaY top偏移量
     * @param position 偏移位置 UP DOWN ALIN_BOTTOM
     */
    void setGuideStable(final int aGuideResId,
                        View anchor,
                        FrameLayout root,
                        int gravity,
                        Class cls,
                        int deltaY,
                        int position);


    /**
     *
     * @param aGuideResId 蒙层图片资源id
     * @param anchor 浮层的定位
     * @param root 浮层所在父容器
     * @param scroll 随scroll滚动
     * @param extraHeight top偏移量
     * @param position 偏移位置 UP DOWN ALIN_BOTTOM
     */
    void setGuideScroll(final int aGuideResId,
                        final View anchor,
                        final FrameLayout root,
                        final int gravity,
                        final Class cls,
                        final LoadMoreListView scroll,
                        final int extraHeight,
                        final int position);

    /**
     * Removes the overlay and detaches the layout listeners. Guided state that has already been
     * recorded is not changed.
     */
    void removeGuide();

    /**
     * 强制关闭浮层
     */
    void forceDismiss(final int aResId);

    /**
     * The listener receives the resource id of the guide that was touched or force-dismissed.
     */
    void setOnGuideClicListener(GuideImpl.OnGuideClicListener onGuideClicListener);

    GuideLayerHelper getGuideLayerHelper();
}
