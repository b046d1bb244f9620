/*
 * Lists brands under section headers for PinnedSectionListView; each BrandItem is either a header
 * (isPinned) or a tappable brand. Both kinds share one layout, and getView switches between
 * showing the header text and showing the item text with its divider. The view type comes from
 * getItem, which returns a type code instead of the item, and both getItemViewType and
 * isSectionNeedPinned read it from there.
 */
package com.belvitix.customer.biz.business.search.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.business.search.api.model.BrandItem;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.view.PinnedSectionListView.PinnedSectionListAdapter;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBrandAdapter extends BaseAdapter implements PinnedSectionListAdapter {

    List<BrandItem> brands = null;
    Context context = null;

    /**
     * These are the type codes returned by getItem; because getViewTypeCount is 2, they must stay
     * within 0 and 1.
     */
    final int pinnedViewType = 1;
    final int normalViewType = 0;

    public SelectBrandAdapter(Context ctx, List<BrandItem> brands) {
        this.context = ctx;
        this.brands = brands;
    }

    public void setBrands(List<BrandItem> brands) {
        this.brands = brands;
        // Unlike the constructor, this redraws the list right away.
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed type code rather than the BrandItem; getItemViewType unboxes it, so
        // changing what this returns breaks that cast.
        return brands.get(position).isPinned ? pinnedViewType : normalViewType;
    }

    @Override
    public long getItemId(int position) {
        // Every row shares id 0.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewCache cache = null;
        // A FrameLayout convert view is never reused; it gets a freshly inflated row, just as a
        // null one does.
        if (convertview == null || convertview instanceof FrameLayout) {
            convertview = LayoutInflater.from(context).inflate(
                    R.layout.search_select_brand_item, null);
            cache = new ViewCache();
            cache.view = convertview;
            convertview.setTag(cache);
        }

        // The tag is read back in both cases, so new and reused rows follow the same path from
        // here on.
        cache = (ViewCache) convertview.getTag();

        // These lookups run on every bind because the cache holds only the root view.
        final TextView tvHeader = (TextView) cache.view.findViewById(R.id.section_header);
        final TextView tvItem = (TextView) cache.view.findViewById(R.id.section_item);
        final View viewDivider = cache.view.findViewById(R.id.section_divider);

        final BrandItem brandItem = brands.get(position);
        // A header item hides the divider and the item text, so its row shows only the header
        // line; a brand item does the reverse.
        if (brandItem.isPinned) {
            viewDivider.setVisibility(View.GONE);
            tvItem.setVisibility(View.GONE);
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(brandItem.getWholeString());
        } else {
            viewDivider.setVisibility(View.VISIBLE);
            tvItem.setVisibility(View.VISIBLE);
            tvHeader.setVisibility(View.GONE);
            tvItem.setText(brandItem.getWholeString());
        }

        // The listener sits on the item text, so header rows, whose item text is gone, take no
        // clicks.
        tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.toBrandStockList(context, brandItem.brand_id, brandItem.getWholeString(), "brand");
                Map map = new HashMap();
                map.put("brandname", brandItem.getWholeString());
                CollectUserData.onEvent(context, "10018", "品牌", map);
            }
        });

        return cache.view;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return pinnedViewType == viewType;
    }

    @Override
    public boolean isSectionNeedPinned(int position) {
        // Goes through getItemViewType, so a position is pinned exactly when its BrandItem has
        // isPinned set.
        return pinnedViewType == getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer) getItem(position);
    }

    class ViewCache {
        View view;
    }
}
