/*
 * Pull-to-refresh container: a LinearLayout that holds a header view and a content view, and
 * animates the content view's bounds with a Scroller. On each draw pass the framework calls
 * computeScroll, which reads the Scroller's next position, lays the content view out to that
 * height and invalidates so the next step follows. startRefresh shows the progress bar, if there
 * is one, and hands off to the OnRefreshListener. When its work is done, the host calls
 * stopRefresh, which hides the bar and clears the refreshing flag.
 */
package com.belvitix.customer.biz.sdk.user.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class MinePullToRefreshview extends LinearLayout {
    /**
     * Height in pixels that an over-scroll animation must pass before computeScroll resizes the
     * content view's layout params.
     */
    static final int scrollThreshold = 200;
    float lastY;
    float lastX;
    TouchTool touchTool;
    // 头部视图
    private View headView;
    // 内容视图
    View contentView;
    private Scroller scroller;
    private boolean refreshing;
    private boolean loading;
    private boolean enablePullToRefresh;
    private ProgressBar progressBar;

    // 是否处在过界的滑动中。
    boolean overScrolling;

    private int activePointerCount;
    private int scrollState;

    private OnRefreshListener refreshListener;

    private int pointerId;

    int minDistance;
    int startX;
    int startY;
    int headHeight;

    public View getHeadView() {
        return headView;
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    public boolean isEnablePullToRefresh() {
        return enablePullToRefresh;
    }

    public void setEnablePullTorefresh(boolean enablePullToRefresh) {
        this.enablePullToRefresh = enablePullToRefresh;
    }

    public MinePullToRefreshview(Context context, AttributeSet attrs) {
        super(context, attrs);
        enablePullToRefresh = true;
        scroller = new Scroller(context);
    }

    // 显示进度条并通知监听器刷新
    private void startRefresh() {
        Log.e("refresh", "刷新");
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // setOnRefreshListener must have been called first, because the listener is used here
        // without a null check.
        refreshListener.onRefresh();
    }

    int scrollX;
    int scrollY;

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            int currY = scroller.getCurrY();
            // The content view is pinned at the top-left corner, so currY becomes its bottom edge
            // and therefore its height.
            contentView.layout(0, 0, currX + contentView.getWidth(), currY);
            invalidate();
            // This resize runs only while the animation is still going, so the final frame keeps
            // the bounds set by layout above.
            if (!scroller.isFinished() && overScrolling && currY > scrollThreshold) {
                contentView.setLayoutParams(new RelativeLayout.LayoutParams(contentView.getWidth(), currY));
            }
        }
    }

    /**
     * Call this when your refresh is done.
     * <p/>
     * 刷新完毕，隐藏进度条。
     */
    public void stopRefresh() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The listener is not called again here. Only the flag and the bar change.
        refreshing = false;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }


    /**
     * Turns a finger's travel into a damped drag position.
     */
    public class TouchTool {
        /** 最大x的距离 */
        private int maxX;
        /** 最大y的距离 */
        private int maxY;
        /** 初始点触中的x的位置 */
        private int originX;
        /** 初始点触中的y的位置 */
        private int originY;

        public TouchTool(int originX, int originY, int maxX, int maxY) {
            this.originX = originX;
            this.originY = originY;
            this.maxX = maxX;
            this.maxY = maxY;
        }

        public int getDragX(float distanceX) {
            // Travel is divided by 2.5. For example, origin 0 with 250 px of travel gives 100.
            return (int) (originX + distanceX / 2.5f);
        }

        public int getDragY(float distanceY) {
            return (int) (originY + distanceY / 2.5f);
        }
    }

    /**
     * 下拉刷新监听器。
     */
    public interface OnRefreshListener {

        void onRefresh();
    }
}
