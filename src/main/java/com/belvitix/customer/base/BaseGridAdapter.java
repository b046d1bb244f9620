/*
 * Adapts a flat item list for a list view by packing `columns` items into each row. Each row is a
 * horizontal LinearLayout of equally weighted cells, built once with one Holder per cell stored in
 * the row's tag, then reused and rebound. Subclasses supply the cell layout, build a Holder for
 * each new cell, and bind a Holder to its flat item index.
 */
package com.belvitix.customer.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ixronex.adapter.Holder;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;

import java.util.ArrayList;

public abstract class BaseGridAdapter<T> extends BaseAdapter {
    /**
     * setItems stores the caller's list itself, and getCount reads it live, so changes appear
     * after notifyDataSetChanged.
     */
    protected ArrayList<T> items = new ArrayList();
    /**
     * It must be at least 1, because ceilDivide returns 0 rows otherwise.
     */
    protected int columns;
    private int horizontalSpacing;
    private int verticalSpacing;
    public Context context;
    /**
     * GONE drops empty cells from the weight sum, so the filled cells widen across the row;
     * INVISIBLE keeps every slot at equal width.
     */
    protected boolean hideEmpty;

    public BaseGridAdapter(Context context, int columns, int horizontalSpacing, int verticalSpacing, boolean hideHolder) {
        this.context = context;
        this.columns = columns;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.hideEmpty = hideHolder;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * For example, 7 items in 3 columns gives 7 % 3 = 1, so 7 / 3 + 1 = 3 rows; 6 items give
     * exactly 2 rows.
     */
    static int ceilDivide(int a, int b) {
        if (a < 1 || b < 1) {
            return 0;
        } else if (a % b == 0) {
            return a / b;
        } else {
            return a / b + 1;
        }
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 rows without dividing.
        return ArrayUtils.isNullOrEmpty(items) ? 0 : ceilDivide(items.size(), columns);
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not an item index.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        ArrayList<Holder> holders;
        // Width 0 with weight 1 gives every cell the same width.
        if (convertView == null) {
            holders = new ArrayList<>();
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < columns; i++) {
                View view = LayoutInflater.from(context).inflate(getItemLayout(), row, false);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // Each cell after the first gets left spacing, so gaps fall only between cells;
                // this is set only when the row is built.
                if (i > 0 && i <= columns - 1) {
                    llp.leftMargin = Utils.dipToPx(TSAppUtil.app, horizontalSpacing);
                }
                // The bottom margin and visibility set here are recomputed for every bind in the
                // loop below.
                if (position < getCount() - 1) {
                    llp.bottomMargin = Utils.dipToPx(TSAppUtil.app, verticalSpacing);
                }
                row.addView(view, llp);
                if (columns * position + i < items.size()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    if (hideEmpty) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
                Holder holder = createHolder(view);
                holders.add(holder);
            }
            // Holders are stored in child order, so holders.get(i) matches getChildAt(i).
            row.setTag(holders);
        } else {
            row = (LinearLayout) convertView;
            holders = (ArrayList<Holder>) row.getTag();
        }
        for (int i = 0; i < columns; i++) {
            // For example, with 3 columns, row 2 and cell 1 map to item 3 * 2 + 1 = 7.
            int index = columns * position + i;
            View cell = row.getChildAt(i);
            LinearLayout.LayoutParams cellParams = (LinearLayout.LayoutParams) cell.getLayoutParams();
            // This is recomputed on each bind because a recycled row may move into or out of the
            // last position; with 7 items in 3 columns, row 2 gets 0.
            cellParams.bottomMargin = position < getCount() - 1
                    ? Utils.dipToPx(TSAppUtil.app, verticalSpacing) : 0;
            cell.setLayoutParams(cellParams);
            if (index < items.size()) {
                cell.setVisibility(View.VISIBLE);
                // Only cells with a real item are bound; hidden trailing cells keep whatever
                // content they held before.
                bindHolder(index, holders.get(i), cell);
            } else {
                cell.setVisibility(hideEmpty ? View.GONE : View.INVISIBLE);
            }
        }
        return row;
    }

    protected abstract int getItemLayout();

    /**
     * Called on every bind, with itemIndex already converted from the row position.
     */
    protected abstract void bindHolder(int itemIndex, Holder holder, View itemView);

    /**
     * Called once per cell when a row is first built, never for a recycled row.
     */
    protected abstract Holder createHolder(View itemView);
}
