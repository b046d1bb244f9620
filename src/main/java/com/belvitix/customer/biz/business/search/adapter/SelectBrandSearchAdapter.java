/*
 * Shows a flat list of matching brands using the same row layout as the sectioned brand list, with
 * the header part always hidden. It implements the pinned-section interface but reports no pinned
 * types or sections, and getItem returns 0, so every row has view type 0. setBrands swaps the list
 * and redraws; getBrandName and getBrand give callers the item at a position. Tapping a row's text
 * opens that brand's stock list.
 */
package com.belvitix.customer.biz.business.search.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitix.customer.biz.business.search.api.model.BrandItem;
import com.ixronex.view.PinnedSectionListView.PinnedSectionListAdapter;

import java.util.List;

public class SelectBrandSearchAdapter extends BaseAdapter implements
        PinnedSectionListAdapter {

    /**
     * Null until setBrands is called, and getCount reports zero while it is.
     */
    List<BrandItem> brands = null;
    Context context;

    public SelectBrandSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return false;
    }

    @Override
    public boolean isSectionNeedPinned(int position) {
        return false;
    }

    public void setBrands(List<BrandItem> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Always 0, and getItemViewType casts this value, so every row gets the normal type.
        return 0;
    }

    public String getBrandName(int position) {
        // The same label is used for display and for the stock-list jump.
        return brands.get(position).getWholeString();
    }

    public BrandItem getBrand(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types are declared, but only type 0 is ever produced.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer) getItem(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewholder holder = null;
        // Unlike SelectBrandAdapter, any non-null convert view is reused here, since all rows
        // share one type.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.search_select_brand_item, null);
            holder = new Viewholder();
            holder.view = convertView.findViewById(R.id.section_header);
            holder.text = (TextView) convertView
                    .findViewById(R.id.section_item);
            convertView.setTag(holder);
        }

        holder = (Viewholder) convertView.getTag();
        // Hidden on every bind so the header part of the shared layout never shows.
        holder.view.setVisibility(View.GONE);
        holder.text.setText(brands.get(position).getWholeString());
        holder.text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads brands when the tap happens, so the jump uses whatever list is set at that
                // moment, at this row's position.
                com.jalvatro.bizcommon.jump.TS2Act.toBrandStockList(context,
                        brands.get(position).brand_id, brands.get(position)
                                .getWholeString(), "brand");
            }
        });

        return convertView;
    }

    class Viewholder {
        TextView text;
        View view;
    }

}
