/*
 * Shows a flat list as a grid inside a list. Each adapter row is a horizontal LinearLayout of
 * columnNum cells with equal weight, and the row's holders are kept as a list in its tag. The
 * adapter position is a row index, and cell i maps to item columnNum * position + i. Unused
 * trailing cells are GONE or INVISIBLE depending on singleExpand. Spacings are given in dp and
 * converted with ScreenTools.dip2px.
 */
package com.ixronex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ixronex.utils.ScreenTools;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;

/**
 * CommonAdapter with gridView，single cell hierarchy is refer to convertView
 *
 */
public abstract class BaseGridAdapter<T> extends BaseAdapter {

    public Context context;
    protected int columnNum;
    private int hSpacing;
    private int vSpacing;
    protected boolean singleExpand;
    protected ArrayList<T> datas = new ArrayList<T>();

    public BaseGridAdapter(Context context, int columnNum, int hSpacing, int vSpacing, boolean singleExpand) {
        this.context = context;
        this.columnNum = columnNum;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
        this.singleExpand = singleExpand;
    }

    public void setDatas(ArrayList<T> datas) {
        this.datas = datas;
    }

    public ArrayList<T> getDatas(){
        return datas;
    }

    /**
     * Ceiling division: 7 items in 3 columns gives 7 / 3 = 2 plus 1 for the remainder, so 3 rows;
     * 6 items give exactly 2; a zero or negative input gives 0.
     */
    static int rowsOf(int itemNum, int columnNum){
        return itemNum >= 1 && columnNum >= 1 ? (itemNum % columnNum == 0 ? itemNum / columnNum : itemNum / columnNum + 1) : 0;
    }

    @Override
    public int getCount() {
        // Counts rows, not items.
        return ArrayUtils.isListEmpty(datas) ? 0 : rowsOf(datas.size(),this.columnNum);
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ArrayList<Holder> holerList;
        if (null == convertView) {
            holerList = new ArrayList<Holder>();
            view = new LinearLayout(context);
            ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < columnNum; i++) {
                View rowView = LayoutInflater.from(context).inflate(
                        getCellRid(), (ViewGroup) view, false);
                LinearLayout.LayoutParams rowplayoutParams = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // The first cell gets no left margin, so gaps fall only between cells, for example
                // two gaps for three columns.
                if (i > 0 && i <= columnNum - 1) {
                    rowplayoutParams.leftMargin = ScreenTools.instance().dip2px(this.hSpacing);
                }
                // All rows but the last get a bottom gap.
                if (position < getCount() - 1) {
                    rowplayoutParams.bottomMargin = ScreenTools.instance().dip2px(this.vSpacing);
                }
                ((LinearLayout) view).addView(rowView,
                        rowplayoutParams);

                // The loop after this block sets visibility again for both new and recycled rows.
                if (columnNum * position + i < datas.size()) {
                    rowView.setVisibility(View.VISIBLE);
                } else if (singleExpand) {
                    rowView.setVisibility(View.GONE);
                }else {
                    rowView.setVisibility(View.INVISIBLE);
                }
                // Holders are added in column order, so holder i belongs to child i.
                holerList.add(getViewHolder(rowView));
            }
            view.setTag(holerList);
        } else {
            // Relies on the tag set when the row was built; only views from this adapter can be
            // passed back here.
            holerList = (ArrayList<Holder>) view.getTag();

        }

        // Runs for both new and recycled rows, because a recycled row may come back at a different
        // position with a different number of filled cells.
        for (int i = 0; i < columnNum; i++) {
            // With 3 columns, row 2, cell 1 maps to item 7.
            int dataPosition = columnNum * position + i;
            View cell = ((ViewGroup) view).getChildAt(i);
            LinearLayout.LayoutParams cellParams = (LinearLayout.LayoutParams) cell.getLayoutParams();
            // Recomputed on every bind so a recycled row that becomes the last row loses its
            // bottom gap, and the reverse.
            cellParams.bottomMargin = position < getCount() - 1
                    ? ScreenTools.instance().dip2px(this.vSpacing) : 0;
            cell.setLayoutParams(cellParams);
            if (dataPosition < datas.size()) {
                cell.setVisibility(View.VISIBLE);
                setViewData(dataPosition, holerList.get(i), cell);
            } else {
                // GONE lets the remaining weighted cells share the full width; INVISIBLE keeps
                // empty column slots so cells line up with the rows above.
                cell.setVisibility(singleExpand ? View.GONE : View.INVISIBLE);
            }
        }
        return view;
    }

    protected abstract int getCellRid();
    protected abstract Holder getViewHolder(View view);
    protected abstract void setViewData(int position, Holder holder, View convertView);

}
