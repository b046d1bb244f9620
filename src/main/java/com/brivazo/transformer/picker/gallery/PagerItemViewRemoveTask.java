/*
 * Posted after a removal release; when it runs it tells the page's listener, if one is set at that
 * time, to remove the item.
 */
package com.brivazo.transformer.picker.gallery;

class PagerItemViewRemoveTask implements Runnable {
    final PagerItemViewDragCallback dragCallback;

    PagerItemViewRemoveTask(PagerItemViewDragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    @Override
    public void run() {
        if (null != dragCallback.pagerItemView.mPagerItemListener) {
            dragCallback.pagerItemView.mPagerItemListener.onDragRemove();
        }
    }
}
