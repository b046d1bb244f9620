/*
 * Binds a list of BrandItem entries to rows of one shared layout, where each entry is either a
 * section header or a tappable brand row, and tells PinnedSectionListView which rows are headers
 * to pin. Each item's isPinned flag drives the adapter: getItem turns it into a view type,
 * getItemViewType and isSectionNeedPinned read that type, and getView uses it to choose which text
 * view is visible. Tapping a brand row sends two analytics events and opens the stock list for
 * that brand.
 */
package com.belvitix.customer.biz.live.brandsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BrandItem;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.view.PinnedSectionListView;
import com.belvitix.customer.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterSelectBrand extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * May be null when the constructor or update receives null; getCount then reports zero, so no
     * row is requested.
     */
    List<BrandItem> dataList = null;
    Context context = null;

    final int TYPE_PINNED=1;
    final int TYPE_NORMAL=0;
    public AdapterSelectBrand(Context context, List<BrandItem> dataList){
        this.context=context;
        this.dataList=dataList;

    }

    /**
     * Swaps in the whole new list and redraws every row.
     */
    public void update(List<BrandItem> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public Object getItem(int position){
        // Returns the row's view type rather than the item: 1 for a header (isPinned) and 0 for a
        // brand row. getItemViewType casts this value back to Integer.
        return  dataList.get(position).isPinned ? TYPE_PINNED : TYPE_NORMAL;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching the values 0 and 1 that getItemViewType can return.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer) getItem(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewCache viewCache;
        // A recycled FrameLayout is not reused as a row; a fresh layout is inflated and tagged in
        // its place.
        if(convertView==null||convertView instanceof FrameLayout){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_brand,null);
            viewCache = new ViewCache();
            viewCache.cache=convertView;
            convertView.setTag(viewCache);
        }
        viewCache=(ViewCache)convertView.getTag();

        TextView tv_group = (TextView) viewCache.cache.findViewById(R.id.item_tv_group);
        TextView tv_city = (TextView) viewCache.cache.findViewById(R.id.item_tv_city);
        View v = viewCache.cache.findViewById(R.id.goneView);

        final BrandItem item=   dataList.get(position);
        // Header rows show only item_tv_group, while brand rows show item_tv_city and goneView.
        // Both branches set every visibility, because a recycled row may still carry the other
        // state.
        if(item.isPinned){
            v.setVisibility(View.GONE);
            tv_city.setVisibility(View.GONE);
            tv_group.setVisibility(View.VISIBLE);
            tv_group.setText(item.getWholeString());
        }else{
            v.setVisibility(View.VISIBLE);
            tv_city.setVisibility(View.VISIBLE);
            tv_group.setVisibility(View.GONE);
            tv_city.setText(item.getWholeString());
        }

        // The listener is set again on every bind, so a recycled row opens the item now at this
        // position. It sits on tv_city, which header rows hide.
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("brandname", item.getWholeString());
                TCAgent.onEvent(context, "商品搜索", "品牌搜索", map);
                TS2Act.toBrandStockList(context, item.id, item.getWholeString(), "brand");
                {
                    Map<String, String> trackParams = new HashMap<>();
                    trackParams.put("brandname", item.getWholeString());
                    CollectUserData.trackWithParams(context, "10018", "品牌", trackParams);
                }
            }
        });



        return viewCache.cache;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return TYPE_PINNED == viewType ;
    }

    @Override
    public boolean isSectionNeedPinned(int position) {
        return TYPE_PINNED == getItemViewType(position) ;
    }
    class ViewCache{
        View cache;
    }

}
