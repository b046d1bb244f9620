/*
 * A two-page vertical container: the first child is one page tall at scroll 0, and the second
 * child sits directly below it, so a scroll of pageHeight shows it. onInterceptTouchEvent decides
 * whether a vertical drag belongs to this view or to the inner list, based on atEdge and on
 * listviewTop, which outside code sets. When the drag is claimed, the gesture listener moves the
 * content, a fling picks a page, and a release without a fling snaps to the nearer page.
 * scrollToPage animates through the Scroller, and computeScroll applies each step, updating atEdge
 * when the scroll lands exactly on either page.
 */
package com.belvitix.customer.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ViewGroupScrollView extends ViewGroup {

    /**
     * Set by onFling and cleared on ACTION_UP, so a fling's own page choice is not overridden by
     * snapToPage.
     */
    boolean flinging = false;
    public int targetPage; //当前目标页

    private Context context;

    private Scroller scroller;
    MyGestureListener gestureListener;
    private GestureDetector gestureDetector;
    private IMyScrollListener scrollListener;

    int pageHeight = 0; // 第一页View高度
    private boolean atEdge = false; // true代表已拉上去，scrollY==pageHeight；false为下拉后的页面
    private boolean listviewTop = false; // 内层的View是否已经滚动到top
    private int lastTouchY = 0;
    private int lastTouchX = 0;

    public interface IMyScrollListener {
        void onScrollToTop();

        void onScrollToBottom();
    }

    /**
     * TODO：目前只针对上下的ListView进行滚动，其他情况忽略
     */
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean enabled = false;

        /**
         * Re-enabled or disabled on every intercepted event, so scrolling moves the pages only
         * when the drag was claimed.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            if (enabled) {
                // A positive distanceY means the finger moved up; dragging is allowed up from page
                // 0, both ways between pages, and down from page 1.
                if (getScrollY() == 0 && distanceY > 0) {
                    // 拉到头了
                    scrollBy(0, (int) distanceY);
                } else if (getScrollY() > 0 && getScrollY() < pageHeight) {
                    // 已经下拉过了
                    scrollBy(0, (int) distanceY);
                } else if (pageHeight == getScrollY() && distanceY < 0) {
                    // 已经拉到底了
                    scrollBy(0, (int) distanceY);
                }
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            flinging = true;
            // A positive velocity is a downward fling, which returns to the first page.
            if (velocityY > 0) {
                scrollToPage(0);
            } else {
                scrollToPage(1);
            }
            return true;
        }
    }

    public ViewGroupScrollView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        scroller = new Scroller(context);
        gestureListener = new MyGestureListener();
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    private void clearState() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View firstPage = getChildAt(0);
        View secondPage = getChildAt(1);
        // Needs at least two children; the second page is laid out as tall as this view.
        pageHeight = firstPage.getMeasuredHeight();

        firstPage.layout(0, 0, r - l, pageHeight);
        secondPage.layout(0, pageHeight, r - l, pageHeight + (b - t));

        if (changed) {
            snapToPage();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // If the super call throws, the exception is printed and the event is reported as not
        // handled.
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (!flinging) {
                    snapToPage();
                }
                flinging = false;
                break;
        }
        return true;
    }

    private void snapToPage() {
        int destPage = 0;
        // Rounds to the nearer page; with pageHeight 800, scrollY 399 gives 399/400 = 0 (page 0),
        // and 400 gives page 1.
        destPage = getScrollY() / (pageHeight / 2) < 1 ? 0 : 1;

        scrollToPage(destPage);
    }

    public void scrollToPage(int toPage) {
        if (0 == toPage || 1 == toPage) {
            // Duration is half the distance in milliseconds; moving 800 pixels takes 400 ms.
            int offset = toPage * pageHeight - getScrollY();
            targetPage = toPage;
            scroller.startScroll(getScrollX(), getScrollY(), 0, offset, Math.abs(offset / 2));
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollTo(0, y);
            invalidate();
            // Only exact landings on 0 or pageHeight change atEdge; values in between keep the
            // last state.
            if (0 == y) {
                atEdge = false;
            } else if (pageHeight == y) {
                atEdge = true;
            }
        }
    }

    public IMyScrollListener getMyScrollListener() {
        return scrollListener;
    }

    public void setMyScrollListener(IMyScrollListener myScrollListener) {
        this.scrollListener = myScrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 在此处拦截内层ListView上下滚动的touch事件，反馈给自己的onTouch处理
        int Y;
        int X;
        int dy;
        int dX;
        boolean mustInterupt = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getY();
                lastTouchX = (int) ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                Y = (int) ev.getY();
                X = (int) ev.getX();

                dy = Y - lastTouchY;
                dX = X - lastTouchX;
                // Only clearly vertical moves count: the vertical step must exceed the horizontal
                // one by more than 5 pixels.
                if (Math.abs(dy) - Math.abs(dX) > 5) {
                    // On the second page, only a downward drag while the inner list is at its top
                    // is taken; on the first page, any upward drag is taken.
                    if (atEdge) {
                        if (listviewTop && dy > 0) {
                            mustInterupt = true;
                        }
                    } else {
                        if (dy < 0) {
                            mustInterupt = true;
                        }
                    }
                }

                // Updated on every move, so dy is measured between consecutive events rather than
                // from ACTION_DOWN.
                lastTouchY = Y;
                lastTouchX = X;
                break;
            case MotionEvent.ACTION_UP:
                lastTouchX = 0;
                lastTouchY = 0;
                break;
        }
        gestureListener.setEnabled(mustInterupt);
        gestureDetector.onTouchEvent(ev);
        return mustInterupt;
    }

    public boolean isListviewTop() {
        return listviewTop;
    }

    public void setListviewTop(boolean listviewTop) {
        this.listviewTop = listviewTop;
    }

    public boolean isAtEdge() {
        return atEdge;
    }

    /**
     * Sets atEdge directly.
     */
    public void setViewChang(boolean viewChang) {
        this.atEdge = viewChang;
    }

}
