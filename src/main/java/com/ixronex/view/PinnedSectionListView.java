package com.ixronex.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section rows stay on top: the adapter names the view types that are sections
 * (PinnedSectionListAdapter.isItemViewTypePinned), and while the list scrolls, the section the
 * first visible row belongs to is drawn pinned at the top, pushed up by the next section as it
 * arrives. A tap on the pinned section clicks its row. With setShadowVisible(true) a shadow runs
 * under the pinned section.
 */
public class PinnedSectionListView extends ListView {

    /** The adapter of a PinnedSectionListView: tells which of its view types are sections. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);

        /** Whether the section row at this position is pinned while the list scrolls past it. */
        boolean isSectionNeedPinned(int position);
    }

    private OnScrollListener delegateScrollListener;
    private PinnedSectionListAdapter pinnedAdapter;
    /** The section drawn on top: its row view, list position and the offset it is pushed up by. */
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedOffset;
    private boolean touchOnPinned;
    private GradientDrawable shadow;
    private int shadowHeight;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinned(firstVisibleItem, visibleItemCount);
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            recreatePinned();
        }

        @Override
        public void onInvalidated() {
            recreatePinned();
        }
    };

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(scrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(scrollListener);
    }

    /** Shows or hides the shadow under the pinned section. */
    /** The section row view drawn pinned on top, or null while no section is pinned. */
    public View getPinnedView() {
        return pinnedView;
    }

    public void setShadowVisible(boolean visible) {
        if (visible) {
            if (shadow == null) {
                shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{0x40000000, 0x00000000});
                shadowHeight = (int) (8 * getResources().getDisplayMetrics().density);
            }
        } else {
            shadow = null;
        }
        invalidate();
    }

    /** The listener gets every scroll event; the list keeps its own for the pinned section. */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        delegateScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (pinnedAdapter != null) {
            pinnedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        pinnedAdapter = adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
        if (pinnedAdapter != null) {
            pinnedAdapter.registerDataSetObserver(dataSetObserver);
        }
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    private boolean isPinned(int position) {
        ListAdapter adapter = getAdapter();
        if (pinnedAdapter == null || adapter == null || position < 0 || position >= adapter.getCount()) {
            return false;
        }
        int type = adapter.getItemViewType(position);
        return type >= 0 && pinnedAdapter.isItemViewTypePinned(type) && pinnedAdapter.isSectionNeedPinned(position);
    }

    private void recreatePinned() {
        pinnedView = null;
        pinnedPosition = -1;
        if (getChildCount() > 0) {
            updatePinned(getFirstVisiblePosition(), getChildCount());
        }
    }

    private void updatePinned(int firstVisibleItem, int visibleItemCount) {
        if (pinnedAdapter == null || visibleItemCount == 0) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        int section = -1;
        for (int position = firstVisibleItem; position >= 0; position--) {
            if (isPinned(position)) {
                section = position;
                break;
            }
        }
        // A section whose own row is at the very top and fully shown needs no copy.
        View first = getChildAt(0);
        if (section < 0 || (section == firstVisibleItem && first != null && first.getTop() >= getPaddingTop())) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            pinnedView = makePinnedView(section);
            pinnedPosition = section;
        }
        // The next section's row pushes the pinned one up as it reaches it.
        pinnedOffset = 0;
        for (int i = 1; i < visibleItemCount; i++) {
            int position = firstVisibleItem + i;
            if (isPinned(position)) {
                View next = getChildAt(i);
                if (next != null) {
                    int overlap = pinnedView.getHeight() + getPaddingTop() - next.getTop();
                    if (overlap > 0) {
                        pinnedOffset = -overlap;
                    }
                }
                break;
            }
        }
        invalidate();
    }

    private View makePinnedView(int position) {
        View view = getAdapter().getView(position, pinnedPosition >= 0 ? pinnedView : null, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        int heightSpec;
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            int save = canvas.save();
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + pinnedView.getWidth(),
                    getPaddingTop() + pinnedView.getHeight() + pinnedOffset);
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            drawChild(canvas, pinnedView, getDrawingTime());
            canvas.restoreToCount(save);
            if (shadow != null) {
                int top = getPaddingTop() + pinnedView.getHeight() + pinnedOffset;
                shadow.setBounds(getPaddingLeft(), top, getPaddingLeft() + pinnedView.getWidth(), top + shadowHeight);
                shadow.draw(canvas);
            }
        }
    }

    private boolean inPinned(MotionEvent ev) {
        return pinnedView != null && ev.getX() >= getPaddingLeft() && ev.getX() < getPaddingLeft() + pinnedView.getWidth()
                && ev.getY() >= getPaddingTop() && ev.getY() < getPaddingTop() + pinnedView.getHeight() + pinnedOffset;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            touchOnPinned = inPinned(ev);
        }
        if (touchOnPinned) {
            if (action == MotionEvent.ACTION_UP) {
                touchOnPinned = false;
                if (inPinned(ev) && pinnedPosition >= 0) {
                    performItemClick(pinnedView, pinnedPosition, getAdapter().getItemId(pinnedPosition));
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                touchOnPinned = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        recreatePinned();
    }
}
