/*
 * A pull-to-refresh container. It stacks its children vertically with a loading view on top and
 * keeps itself scrolled down by that view's height, so the loading view starts out of sight.
 * dispatchTouchEvent asks OnListViewTopListener whether the list is at its top and feeds moves to
 * a GestureDetector, whose onScroll drags the content down at 35% of finger travel. Releasing the
 * finger runs a Scroller animation that either springs back or, when the loading view is VISIBLE,
 * reveals it fully and calls OnRefreshAdapterDataListener. Touch handling stays off until
 * computeScroll sees that animation finish, and closeRefreshAnim later hides the loading view
 * through a delayed Handler message.
 */
package com.jalvatro.module.im.ui.view.widget.messagerefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.brivazo.imutils.Logger;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.ui.view.widget.messagerefresh.intf.OnListViewTopListener;
import com.jalvatro.module.im.ui.view.widget.messagerefresh.intf.OnRefreshAdapterDataListener;

public class MGPullDownView extends FrameLayout implements GestureDetector.OnGestureListener {
    private View topView;//頂部的載入座檔板
    int topViewHeight;//topView的高度
    /**
     * setTopViewInitialize switches it to VISIBLE.
     */
    private int topViewInitializeVisibility = View.INVISIBLE;//topView初始化隱藏.
    /**
     * Holds the MIN_POSITION sentinel until the first onLayout or onScrollChanged replaces it with
     * topViewHeight.
     */
    private int topViewHeightCurrentPotion = MIN_POSITION;//topView高度
    /**
     * Refreshed from OnListViewTopListener on each handled touch event, and set true by
     * onTouchEvent on ACTION_UP while the content is pulled down.
     */
    private boolean isScrollToTop = false;//列表是否已滾動到頂部
    boolean isMove = false;
    /**
     * False while a Scroller animation started here is running; computeScroll sets it back to true
     * once the Scroller finishes, and until then dispatchTouchEvent ignores every event and
     * returns true.
     */
    private boolean isFristTouch = true;
    /**
     * True when the scroll offset is within 10 px of topViewHeight or beyond it; onLayout and the
     * delayed NO_MOVE handling only re-hide the loading view while it is false.
     */
    boolean isHideTopView = false;
    /**
     * While false, dispatchTouchEvent hands every event straight to the children, so no pull can
     * start; releasing onto a VISIBLE loading view sets it false, and only setIsAllowRefersh or
     * setIsAllowLoadData turn it back on.
     */
    private boolean isAllowRefersh = true;
    /**
     * Delay in ms that closeRefreshAnim waits before hiding the loading view when isAllowLoadMore
     * is false.
     */
    private static final int timeInterval = 1500;
    private static final int RefreshAnimInterval = 300;
    /**
     * Set true when a spring-back animation starts, reported by isRefreshing and cleared by
     * closeRefreshAnim.
     */
    boolean isScrollStoped = false;
    /**
     * When false, the view does no pulling or spring-back at all and passes touches straight
     * through.
     */
    private boolean isAllowLoadMoreData = true;
    private OnRefreshAdapterDataListener mOnRefreshAdapterDataListener;
    private OnListViewTopListener mOnListViewTopListener;
    private static final int MIN_POSITION = -2147483647;

    /**
     * 手勢類
     */
    private GestureDetector mGestureDetector;

    private Context context;

    private static final String TAG = MGPullDownView.class.getName();


    public MGPullDownView(Context context) {
        this(context, null);
    }

    public MGPullDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    Scroller mScroller;  //用來控制滾動動畫

    public MGPullDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // AccelerateInterpolator makes each 300 ms spring-back start slowly and end fast.
        mScroller = new Scroller(context, new AccelerateInterpolator());
        mGestureDetector = new GestureDetector(this);
        this.context = context;

        // Inserted at index 0 in the constructor, before any children from XML are appended, which
        // is what lets onLayout take child 0 as the loading view.
        topView = inflate(this.context, R.layout.im_message_loading_view, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.addView(topView, 0, layoutParams);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            int y = 0;  // 初試高度為0

            int childCount = getChildCount();
            // Places the non-GONE children one below another from y=0 at their measured sizes; a
            // 100 px loading view and a 600 px list occupy 0–100 and 100–700.
            for (int i = 0; i < childCount; i++) {   //容器的所有子View
                View childView = getChildAt(i);   //獲取子VIEW
                if (childView != null) {
                    int width = childView.getMeasuredWidth();//獲取寬度
                    int height = childView.getMeasuredHeight();//獲取高度
                    if (childView.getVisibility() != View.GONE) {//如果該子容器隱藏直接跳過改子容器,否則放置該子容器
                        childView.layout(0, y, width, y + height);  //確定子VIEW在y軸的起點
                        y = y + height;  //下一個子VIEW在y軸的起點
                    }
                }
            }

            topView = getChildAt(0);   //布局中的第一個子VIEW就是座檔板
            //通過測量,將該座檔板沿y軸穫取的高度,然後由於該座擋板一開始就產生Toggle效果,所以就讓他移動了座檔板高度那麼一段
            topViewHeight = topView.getHeight();
            topViewHeightCurrentPotion = topViewHeight;
            //滾動一個座檔板的高度,將座檔板隱藏
            if (!isHideTopView && topViewHeight != 0) {
                // Each layout pass re-hides the loading view unless onScrollChanged already marked
                // it hidden; with topViewHeight 100 the offset becomes 100 and the list sits at
                // the top edge.
                scrollTo(0, topViewHeight);
            }
        } catch (NullPointerException e) {
            // Reached when there are no children, since getChildAt(0) then returns null; this case
            // is only logged, and any other exception is swallowed.
            e.printStackTrace();
            Logger.e(TAG, "MGPullDownView onLayout Exception!!");
        } catch (Exception ex) {
        }
    }

    public final int getTopViewHeight() {
        return topViewHeight;
    }

    public final void setOnRefreshAdapterDataListener(OnRefreshAdapterDataListener listener) {
        mOnRefreshAdapterDataListener = listener;
    }

    public final void setOnListViewTopListener(OnListViewTopListener listener) {
        mOnListViewTopListener = listener;
    }

    public final void setIsAllowRefersh(boolean isAllowRefersh) {
        this.isAllowRefersh = isAllowRefersh;
    }

    public final void setTopViewInitialize(boolean initialize) {
        // VISIBLE makes a released pull open the loading view fully and start a refresh; INVISIBLE
        // makes it just spring back.
        topViewInitializeVisibility = initialize ? View.VISIBLE : View.INVISIBLE;
        if (topView != null) {
            topView.setVisibility(topViewInitializeVisibility);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (topViewHeightCurrentPotion == MIN_POSITION) {
            topViewHeightCurrentPotion = topViewHeight;
        }
        // 判斷特殊情況，如果t==topViewHeight並且oldt==0，表示頂部視圖被完全隱藏.
        if ((t == topViewHeight && oldt == 0) || (topViewHeight - getScrollY() <= 10)) {
            isHideTopView = true;
        } else {
            isHideTopView = false;
        }
    }




    //手勢事件
    @Override
    public boolean onDown(MotionEvent arg0) {
        // Stops a running animation so a new gesture starts from the current offset; returning
        // false leaves the down event to the children.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        isMove = false;
        return false;
    }


    @Override
    public void onShowPress(MotionEvent arg0) {
    }


    @Override
    public boolean onSingleTapUp(MotionEvent arg0) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is positive when the finger moves up. Pulling only happens while the list is
        // at its top and refresh is allowed; returning true makes dispatchTouchEvent cancel the
        // event for the children.
        if (isAllowLoadMoreData) {
            isMove = distanceY != 0;
            //向上為正數
            if (isMove && isScrollToTop && isAllowRefersh) {
                // Damps the drag: a 20 px pull down (distanceY -20) gives -7, so the content moves
                // 7 px; moves of ±2 px truncate to 0.
                int param = (int) (0.35 * distanceY);
                int tempS = 0;
                if (param != 0) {
                    tempS = param;
                }
                //當座擋板沒有完全隱藏之前,是可以移動的,即滾動.
                if (getScrollY() - topViewHeight <= 0) {
                    //max表示內容最大能滑動的距離
                    //正數表示為向上,負數表示向下
                    int max = tempS;
                    //如當前滾動條在topViewHeight,然後滾動條向下拉到的距離,+了tempS已經和移動的目標頁面顯示
                    //出來了,所以這是無需繼續向下滾動了.
                    if (getScrollY() + max > topViewHeight) {
                        // Clamps upward pushes so the offset never passes topViewHeight: with
                        // height 100, offset 95 and a step of 10, max becomes 5.
                        max = topViewHeight - getScrollY();
                    }
                    // Refuses further downward pulls once the offset is below -4 × topViewHeight
                    // (e.g. -401 for height 100) and refuses upward pushes at the hidden position,
                    // leaving such moves to the children.
                    if ((max + getScrollY() >= 0 || max >= 0 || getScrollY() >= topViewHeight * -4)
                            && (getScrollY() < topViewHeight || tempS <= 0)) {
                        scrollBy(0, max);//真正的滾動
                        return true;
                    }
                }
            }

        }
        return false;
    }



    @Override
    public void onLongPress(MotionEvent arg0) {
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Spring-back used on ACTION_CANCEL; it runs only while pulled down and never calls the
     * refresh listener. With height 100 and offset 40, an INVISIBLE loading view animates by +60
     * back to 100, and a VISIBLE one by -40 to 0, where it is fully shown.
     */
    private void startScroll() {
        if (isAllowLoadMoreData) {
            if (getScrollY() - topViewHeight < 0 && isAllowRefersh) {
                if (topView.getVisibility() == View.INVISIBLE) {
                    mScroller.startScroll(0, getScrollY(), 0,
                            -getScrollY() + topViewHeight, 300);
                }
                if (topView.getVisibility() == View.VISIBLE) {
                    mScroller.startScroll(0, getScrollY(), 0,
                            -getScrollY(), 300);
                }
                // Records the started animation and blocks touch handling until computeScroll sees
                // the Scroller finish.
                scrollType = NO_MOVE;
                isScrollStoped = true;
                isFristTouch = false;
                // The invalidation leads to the draw pass that calls computeScroll, which drives
                // the animation.
                postInvalidate();
            }
        }

    }

    /**
     * Public variant of toTopScroll without the pulled-down check, so it animates from any offset,
     * e.g. from the hidden position to 0 when the loading view is VISIBLE.
     */
    public final void startTopScroll() {
        if (isAllowLoadMoreData) {
            if (isAllowRefersh) {
                if (topView.getVisibility() == View.INVISIBLE) {
                    mScroller.startScroll(0, getScrollY(), 0,
                            -getScrollY() + topViewHeight, 300);
                }
                if (topView.getVisibility() == View.VISIBLE) {
                    mScroller.startScroll(0, getScrollY(), 0,
                            -getScrollY(), 300);
                    if (mOnRefreshAdapterDataListener != null) {
                        // Turned off before calling the listener, so no second pull can start
                        // while data loads.
                        isAllowRefersh = false;
                        mOnRefreshAdapterDataListener.onListViewRefreshData();
                    }
                }
                scrollType = NO_MOVE;
                isScrollStoped = true;
                isFristTouch = false;
                postInvalidate();
            }
        }
    }

    /**
     * SlipMode holds the direction of the last ACTION_MOVE relative to lastUpY; FiggerMode records
     * the raw action of the last handled event.
     */
    private int SlipMode = NO_MOVE;
    private int FiggerMode = NO_MOVE;
    private static final int NO_MOVE = 0;
    private static final int UP_MOVE = 1;
    private static final int DOWN_MOVE = 2;
    private float lastUpY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = true;
        try {
            if (!isAllowLoadMoreData) {
                return super.dispatchTouchEvent(ev);
            }
            if (!isAllowRefersh) {
                return super.dispatchTouchEvent(ev);
            }
            // While this is false, nothing below runs and true is returned, so children see no
            // events during an animation.
            if (isFristTouch) {
                if (mOnListViewTopListener != null) {
                    isScrollToTop = mOnListViewTopListener.getIsListViewToTop();
                } else {
                    isScrollToTop = false;
                }
                FiggerMode = ev.getAction();
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    float y1 = ev.getY();
                    // lastUpY is updated only on ACTION_UP, so the direction is measured from the last
                    // lift position, not from the previous move.
                    float y2 = lastUpY;
                    float dataV = y1 - y2;
                    // A finger above the last lift point counts as DOWN_MOVE; such moves are
                    // dropped while the Scroller still runs and the list is at its top.
                    if (dataV < 0) {
                        SlipMode = DOWN_MOVE;
                    } else if (dataV > 0) {
                        SlipMode = UP_MOVE;
                    } else {
                        SlipMode = NO_MOVE;
                    }
                    if (!mScroller.isFinished() && isScrollToTop) {
                        if (SlipMode == DOWN_MOVE) {
                            return ret;
                        }
                    }
                }
                // ACTION_UP bypasses the gesture detector and goes to the children; lastUpY keeps
                // its position for the next gesture's direction check.
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    lastUpY = ev.getY();
                    ret = super.dispatchTouchEvent(ev);
                } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture springs back at once through startScroll.
                    startScroll();
                    ret = super.dispatchTouchEvent(ev);
                } else if (mGestureDetector.onTouchEvent(ev)) {
                    // Once onScroll has moved the content, the same event goes down as
                    // ACTION_CANCEL so the children drop their own handling of the gesture.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    ret = super.dispatchTouchEvent(ev);
                } else {
                    ret = super.dispatchTouchEvent(ev);
                }
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        // Applies the interpolated offset and requests another frame until the 300 ms animation
        // ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        isFristTouch = mScroller.isFinished();
    }

    public boolean isRefreshing() {
        return isScrollStoped;
    }

    /**
     * Uses the no-argument Handler constructor, so it runs on the looper of the thread that builds
     * the view. It branches on the scrollType field at delivery time, not on msg.what.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (scrollType) {
                case UP_MOVE:
                    // UP_MOVE cuts a still running animation short and snaps the loading view to
                    // hidden.
                    if (!mScroller.isFinished()) {
                        scrollTo(0, topViewHeight);
                        isScrollStoped = true;
                        mScroller.abortAnimation();
                        isMove = false;
                    }
                    break;
                case NO_MOVE:
                    // NO_MOVE hides the loading view unless onScrollChanged already considers it
                    // hidden.
                    if (!isHideTopView) {
                        scrollTo(0, topViewHeight);
                        isScrollStoped = false;
                    }
                    break;
            }
        }
    };


    int scrollType;

    /**
     * Acts only when isScrollStoped records a spring-back or isAllowLoadMore is true. The delay is
     * 300 ms in the latter case and timeInterval (1500 ms) otherwise, because the ternary in the
     * else branch always sees false.
     */
    public void closeRefreshAnim(boolean isAllowLoadMore) {
        if (isScrollStoped || isAllowLoadMore) {
            isScrollStoped = false;
            if (isAllowLoadMore) {
                mHandler.sendEmptyMessageDelayed(UP_MOVE, 300);
            } else {
                mHandler.sendEmptyMessageDelayed(NO_MOVE, isAllowLoadMore ? 0 : timeInterval);
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true below claims every event that reaches this view, so the rest of the
        // gesture keeps arriving here. On ACTION_UP while pulled down, it marks the list as at its
        // top and releases through toTopScroll.
        if (isAllowLoadMoreData) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP :
                    if (getScrollY() - topViewHeight < 0) {
                        isScrollToTop = true;
                    }
                    toTopScroll();
                    break;
            }
        }
        return true;
    }


    /**
     * Release handler like startScroll, except that a VISIBLE loading view also disables refresh
     * and asks the listener to load data.
     */
    private void toTopScroll() {
        if (isAllowLoadMoreData) {
            if (getScrollY() - topViewHeight < 0 && isAllowRefersh) {
                if (topView.getVisibility() == View.INVISIBLE) {
                    mScroller.startScroll(0, getScrollY(), 0,
                            -getScrollY() + topViewHeight, 300);
                }
                if (topView.getVisibility() == View.VISIBLE) {
                    mScroller.startScroll(0, getScrollY(), 0,
                            -getScrollY(), 300);
                    if (mOnRefreshAdapterDataListener != null) {
                        isAllowRefersh = false;
                        mOnRefreshAdapterDataListener.onListViewRefreshData();
                    }
                }
                scrollType = NO_MOVE;
                isScrollStoped = true;
                isFristTouch = false;
                postInvalidate();
            }
        }
    }

    /**
     * Sets isAllowRefersh, the same flag as setIsAllowRefersh, not isAllowLoadMoreData.
     */
    public void setIsAllowLoadData(boolean isAllowLoadData) {
        isAllowRefersh = isAllowLoadData;
    }

    public void setIsAllowLoadMoreData(boolean isAllowLoadData) {
        // Setting this false turns off pulling, spring-back and startTopScroll entirely.
        isAllowLoadMoreData = isAllowLoadData;
    }
}
