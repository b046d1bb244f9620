/*
 * Binds the preset price intervals into a grid and links them to the filter's min and max price
 * inputs. A tap on an unselected cell makes it the selection and fills the inputs. A tap on the
 * selected cell blanks both inputs and clears the selection. Each tap ends with
 * notifyDataSetChanged so setViewData can move the highlight.
 */
package com.belvitix.customer.biz.business.search.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp$PriceIntval;

/**
 * Preset price intervals. At most one preset is selected, tracked by selectedPosition, where -1
 * means none. Picking a preset copies its bounds into the min and max inputs. fillPolicy reads
 * the inputs, not the preset, so editing the inputs by hand overrides the preset.
 */
class FilterPopView$PriceRangeAdapter extends AbsBaseAdapterHolder<StockSearchResp$PriceIntval> {
    final static String priceFormat = "¥%s-%s";

    View.OnClickListener itemClickListener;
    final FilterPopView          filterView;
    /**
     * Indexes the current item list. FilterPopView.setData does not reset it; only a tap on the
     * selected cell or clearSelection does.
     */
    int             selectedPosition = -1;

    public FilterPopView$PriceRangeAdapter(FilterPopView filterPopView, Context context) {
        super(context);
        filterView = filterPopView;
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag that setViewData stores on each cell, so one
                // listener serves all cells.
                int position = (int) v.getTag(R.id.nineoldandroids_view_ViewPropertyAnimator);
                StockSearchResp$PriceIntval intval = getItem(position);
                // When the same cell is tapped twice, the preset is dropped and both inputs
                // emptied, so fillPolicy then yields an empty price range.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                    filterView.minPriceInput.setText("");
                    filterView.maxPriceInput.setText("");
                    clearSelection();
                } else {
                    selectedPosition = position;
                    fillPriceInputs(intval.price_down, intval.price_up);
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    protected int getCellRid() {
        return R.layout.item_filter_label_grid;
    }

    @Override
    protected Holder getViewHolder(View root) {
        FilterPopView$PriceRangeAdapter$VH holder = new FilterPopView$PriceRangeAdapter$VH();
        holder.labelText = (TextView) root.findViewById(R.id.filter_label_name);
        holder.checkIcon = (ImageView) root.findViewById(R.id.filter_label_check);
        return holder;
    }

    @Override
    protected void setViewData(int position, Holder holder, View convertView) {
        StockSearchResp$PriceIntval intval = getItem(position);
        FilterPopView$PriceRangeAdapter$VH vh = (FilterPopView$PriceRangeAdapter$VH) holder;
        // The highlight comes from selectedPosition, not from the item's checked flag.
        if (selectedPosition == position) {
            vh.checkIcon.setVisibility(View.VISIBLE);
            vh.labelText.setSelected(true);
        } else {
            vh.checkIcon.setVisibility(View.GONE);
            vh.labelText.setSelected(false);
        }
        convertView.setTag(R.id.nineoldandroids_view_ViewPropertyAnimator, position);
        convertView.setOnClickListener(itemClickListener);
        // An upper bound of -1 marks an open interval, shown as the lower bound plus a suffix.
        // Otherwise price_down 100 and price_up 200 read "¥100-200".
        if (intval.price_up != -1) {
            vh.labelText.setText(String.format(priceFormat, intval.price_down, intval.price_up));
        } else vh.labelText.setText(String.format("¥%s以上", intval.price_down));
    }

    /**
     * Resets each item's checked flag as well as selectedPosition; resetFilter and the click
     * listener's deselect branch both call it.
     */
    void clearSelection() {
        for (int i = 0; i < getCount(); i++) getItem(i).checked = false;
        selectedPosition = -1;
    }

    void fillPriceInputs(int priceDown, int  priceUp) {
        filterView.minPriceInput.setText(String.valueOf(priceDown));
        // An open upper bound leaves the max input blank, which fillPolicy turns back into -1.
        filterView.maxPriceInput.setText(priceUp != -1 ? String.valueOf(priceUp) : "");
    }
}
