/*
 * Adapter for brand search results, where every row is a plain brand name from the shared
 * item_select_brand layout, with no headers and nothing pinned. getItem always returns 0, so every
 * row has view type 0. Tapping a name logs a search event and opens the stock list for that brand.
 */
package com.belvitix.customer.biz.live.brandsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BrandItem;
import com.ixronex.view.PinnedSectionListView;
import com.belvitix.customer.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterSelectBrandSearch extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    Context context;
    List<BrandItem> dataList=null;
    /**
     * The list starts null and is filled only through update; until then getCount reports zero.
     */
    public AdapterSelectBrandSearch(Context context ){
        this.context=context;
    }

    @Override
    public int getCount() {
        return dataList==null?0:dataList.size();
    }

    public void update(List<BrandItem> list){
        dataList=list;
        notifyDataSetChanged();
    }


    @Override
    public Object getItem(int position) {
        return 0;
    }

    /**
     * getString and getCity return the entry at a position for callers outside getView. Both
     * expect a position below getCount.
     */
    public String getString(int position){
        return  dataList.get(position).getWholeString();
    }

    public  BrandItem getCity(int position){
        return dataList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer)getItem(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are looked up once, when a row is inflated, and kept in the Viewholder tag, so
        // recycled rows skip findViewById.
        Viewholder viewHolder = null;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_brand,null);
            viewHolder = new Viewholder();
            viewHolder.goneView = convertView.findViewById(R.id.item_tv_group);
            viewHolder.name=(TextView)convertView.findViewById(R.id.item_tv_city);
            convertView.setTag(viewHolder);
        }
        viewHolder = (Viewholder)convertView.getTag();

        // The view with id item_tv_group is hidden on every bind, leaving only the name visible.
        viewHolder.goneView.setVisibility(View.GONE);
        viewHolder.name.setText(dataList.get(position).getWholeString());

        // The listener reads dataList by position when it is clicked, so it acts on whatever entry
        // sits at that position at that moment.
        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("brandname", dataList.get(position).getWholeString());
                TCAgent.onEvent(context, "商品搜索", "品牌搜索", map);
                TS2Act.toBrandStockList(context,
                        dataList.get(position).id,
                        dataList.get(position).getWholeString(),
                        "brand");

            }
        });
        return convertView;
    }



    class Viewholder{
        View goneView;
        TextView name;
    }
    /**
     * Both return false, so PinnedSectionListView never pins a row from this adapter.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return false;
    }

    @Override
    public boolean isSectionNeedPinned(int viewType) {
        return false;
    }
}
