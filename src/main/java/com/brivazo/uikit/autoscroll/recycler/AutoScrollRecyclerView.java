/*
 * Binds the auto-scroll cell layout to a RecyclerView. Subclasses supply a layout manager and an
 * adapter, which are attached when the base class asks for the container. A selection request
 * becomes a smooth scroll that runs later on the view's message queue.
 */
package com.brivazo.uikit.autoscroll.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.brivazo.uikit.autoscroll.AbsAutoScrollCellLayout;

public abstract class AutoScrollRecyclerView extends AbsAutoScrollCellLayout<RecyclerView> {

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerView obtainContainer() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(obtainLayoutManager());
        recyclerView.setAdapter(getAdapter());
        return recyclerView;
    }

    protected abstract RecyclerView.LayoutManager obtainLayoutManager();

    @Override
    protected int getLoopStart() {
        RecyclerView.Adapter adapter = getAdapter();
        // With more than one item, the start lands near the middle on a whole-cycle boundary. For
        // example, 100 items and 5 cells give 100/5/2*5 = 50. Each step uses integer division, so
        // the result rounds down.
        return adapter.getItemCount() <= 1 ? 0 : adapter.getItemCount() / getCellCount() / 2 * getCellCount();
    }

    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    protected void setSelectionInternal(final int index) {
        scrollTo(index);
    }


    private void scrollTo(final int index) {
        final RecyclerView container = getContainer();
        // The scroll is posted rather than run at once. onSelectionChanged is reported right after
        // the smooth scroll starts, not when it ends.
        post(new Runnable() {
            @Override
            public void run() {
                container.smoothScrollToPosition(index);
                onSelectionChanged(index);
            }
        });
    }

}
