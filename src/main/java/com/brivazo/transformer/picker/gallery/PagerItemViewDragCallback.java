/*
 * Drag rules for PagerItemView's image: only that image can be captured, and it moves vertically
 * between fully above the view and its centred rest position. On release it either goes off the
 * top and reports removal, or settles back; it writes the owner's mChangeTop and mState directly.
 */
package com.brivazo.transformer.picker.gallery;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class PagerItemViewDragCallback extends ViewDragHelper.Callback {
        final PagerItemView pagerItemView;

PagerItemViewDragCallback(PagerItemView pagerItemView) {
                this.pagerItemView = pagerItemView;
                }

@Override
public boolean tryCaptureView(View child, int pointerId) {
        return child == pagerItemView.mImageView;
        }

@Override
public int clampViewPositionVertical(View child, int top, int dy) {
// The top may rise to one view height above and go no lower than centred: height 1500 with image
// 990 allows -1500 to 255.
final int topBound = -pagerItemView.getHeight();
final int bottomBound = (pagerItemView.getHeight() - pagerItemView.mItemHeight) / 2;
final int newTop = Math.min(Math.max(topBound, top), bottomBound);
        return newTop;
        }

@Override
public int getViewVerticalDragRange(View child) {
        return pagerItemView.mItemHeight;
        }

@Override
public void onViewPositionChanged(View changedView, int left, int top, int dx,
        int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        pagerItemView.mChangeTop = top;
        }

@Override
public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
final int topPosition = -pagerItemView.getHeight();
        // Removes on any upward fling, or when the top is at or above a third of the way up: for
        // height 1500 that is top <= -500.
        if ((yvel < 0.0f) || (pagerItemView.mChangeTop <= topPosition / 3)) {
                pagerItemView.mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), topPosition);
                // The removal callback runs 500ms after the settle starts, on the image view's
                // message queue.
                pagerItemView.mImageView.postDelayed(new PagerItemViewRemoveTask(this),500);
                pagerItemView.mState = PagerItemView.STATE_REMOVED;
                } else {
                pagerItemView.mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), (pagerItemView.getHeight() - pagerItemView.mItemHeight) / 2);
                pagerItemView.mState = PagerItemView.STATE_NORMAL;
                }
                // The invalidate leads to computeScroll, which steps the settle frame by frame.
                pagerItemView.invalidate();
                }
                }
