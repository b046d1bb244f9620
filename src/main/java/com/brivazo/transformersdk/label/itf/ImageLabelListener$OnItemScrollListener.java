/*
 * Callbacks telling a label view that its list stopped scrolling or began flinging.
 */
package com.brivazo.transformersdk.label.itf;

public interface ImageLabelListener$OnItemScrollListener {
    /**
     * 当列表滚动停止后的回调
     */
    void onItemScrollStop();

    /**
     * 当列表开始F滑动后的回调
     */
    void onItemScrollFling();
}
