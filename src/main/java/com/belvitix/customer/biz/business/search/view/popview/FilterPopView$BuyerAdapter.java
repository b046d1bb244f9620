/*
 * Binds buyer countries into label cells that show country_name, with a check icon and a selected
 * label when the item's checked flag is set. One shared click listener flips that flag and redraws
 * the grid. It gets each cell's position through a view tag that setViewData writes.
 */
package com.belvitix.customer.biz.business.search.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp$BuyerCountry;

/**
 * Grid of buyer countries. Each cell toggles the checked flag on its own item, so any number can
 * be checked at once. fillPolicy and resetFilter read those flags back.
 */
class FilterPopView$BuyerAdapter extends AbsBaseAdapterHolder<StockSearchResp$BuyerCountry>
{
    View.OnClickListener itemClickListener;
    final FilterPopView          filterView;

    public FilterPopView$BuyerAdapter(FilterPopView filterPopView, Context context)
    {
        super(context);
        filterView = filterPopView;
        itemClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only cells bound in setViewData carry this tag, and the int cast needs it to be
                // present.
                int position = (int) v.getTag(R.id.nineoldandroids_view_ViewPropertyAnimator);
                StockSearchResp$BuyerCountry country = getItem(position);
                country.checked = !country.checked;
                // Redraws all cells so the icon and label state follow the flipped flag.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    protected int getCellRid()
    {
        return R.layout.item_filter_label_grid;
    }

    @Override
    protected Holder getViewHolder(View root)
    {
        FilterPopView$BuyerAdapter$VH holder = new FilterPopView$BuyerAdapter$VH();
        holder.labelText = (TextView) root.findViewById(R.id.filter_label_name);
        holder.checkIcon = (ImageView) root.findViewById(R.id.filter_label_check);
        return holder;
    }

    @Override
    protected void setViewData(int position, Holder holder, View convertView)
    {
        StockSearchResp$BuyerCountry country = getItem(position);
        // The cast relies on the holder being the one that getViewHolder built.
        FilterPopView$BuyerAdapter$VH vh = (FilterPopView$BuyerAdapter$VH) holder;
        if (country.checked)
        {
            vh.checkIcon.setVisibility(View.VISIBLE);
            vh.labelText.setSelected(true);
        } else
        {
            vh.checkIcon.setVisibility(View.GONE);
            vh.labelText.setSelected(false);
        }
        // Rewritten on every bind, because the cell may now show a different position than when it
        // was last tagged.
        convertView.setTag(R.id.nineoldandroids_view_ViewPropertyAnimator, position);
        convertView.setOnClickListener(itemClickListener);
        vh.labelText.setText(country.country_name);
    }
}
