/*
 * Renders a list of buyer product categories, each row showing a category title above a grid of
 * its subcategories. setItems stores the list and refreshes it, and getView binds each row by
 * building a new nested SubCategoryAdapter for that category's sub list. Tapping a category title
 * or a subcategory cell opens the buyer stock search result screen through TS2Act and reports the
 * click twice, once to CollectUserData and once to MGVegetaGlass. The buyerId given at
 * construction is shared by both adapters, and the inner one reads it through its parent
 * reference.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.business.buyer.act.BuyerStockSearchResultAct;
import com.belvitix.customer.biz.business.buyer.api.resp.BuyerCategoryResp;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.BaseGridAdapter;
import com.ixronex.adapter.Holder;
import com.ixronex.utils.Utils;
import com.ixronex.view.AdapterLayout;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyerCategoryAdapter extends BaseAdapter {
    /**
     * Read by both click handlers in this class, and by SubCategoryAdapter through its parent
     * field; it is passed on every jump and in every report.
     */
    String buyerId;
    private ArrayList<BuyerCategoryResp.BuyerCategoryItem> items;

    public BuyerCategoryAdapter(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setItems(ArrayList<BuyerCategoryResp.BuyerCategoryItem> items) {
        // Keeps the caller's list reference instead of copying it, so later changes to that list
        // show up here on the next refresh.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An unset list counts as empty, so the list view shows no rows until setItems runs.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public BuyerCategoryResp.BuyerCategoryItem getCategory(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final Context context = parent.getContext();
        // Standard view recycling: the three child views are looked up once per inflated row and
        // cached in a ViewHolder tag, then reused when convertView comes back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buyer_category, parent, false);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_view);
            viewHolder.subList = (AdapterLayout) convertView.findViewById(R.id.sub_list);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        final BuyerCategoryResp.BuyerCategoryItem item = getCategory(position);
        // 处理表现层

        viewHolder.container.setBackgroundColor(Utils.getColor(R.color.buyer_background_color));
        viewHolder.titleView.setText(item.title);

        // A new sub adapter is built on every bind, so a recycled row never keeps the
        // subcategories of the category it showed before.
        SubCategoryAdapter adapter = new SubCategoryAdapter(this, context);
        adapter.setDatas(item.sub);
        // The category must be set so that subcategory clicks can send the parent category's id
        // and title.
        adapter.setCategory(item);
        viewHolder.subList.setAdapter(adapter);

        // 处理事件逻辑

        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty last argument is where subcategory clicks pass their own id, so a
                // title tap searches the whole category.
                TS2Act.toBuyerStockSearchResult(context, buyerId, item.title, item.id, "");

                HashMap<String, String> map = new HashMap<>();
                map.put("buyerid", buyerId);
                map.put("pcatid", item.title);
                // searchTransId is a static field of BuyerStockSearchResultAct, read at click
                // time, so the report carries whatever value it holds at that moment.
                map.put("se_trans_id", BuyerStockSearchResultAct.searchTransId);
                CollectUserData.collect(context, "510031", "类目点击", map);

                HashMap<String, Object> param = new HashMap<>();
                param.put("buyer_id", buyerId);
                param.put("pcatid", item.title);
                MGVegetaGlass.instance().event("10000098", param);
            }
        });

        return convertView;
    }


    class ViewHolder {
        RelativeLayout container;
        TextView titleView;
        AdapterLayout subList;
    }

    /**
     * Grid adapter for one category's subcategories; it holds the outer adapter to reach buyerId,
     * and it receives the owning category separately through setCategory.
     */
    class SubCategoryAdapter extends BaseGridAdapter<BuyerCategoryResp.BuyerSubCategory> {
        final BuyerCategoryAdapter parent;
        BuyerCategoryResp.BuyerCategoryItem category;

        public SubCategoryAdapter(BuyerCategoryAdapter parent, Context context) {
            // The 2 sits where BuyerRecommendAdapter passes its columns argument, here with zero
            // spacing and stretching off.
            super(context, 2, 0, 0, false);
            this.parent = parent;
        }

        public void setCategory(BuyerCategoryResp.BuyerCategoryItem category) {
            this.category = category;
        }

        @Override
        protected int getCellRid() {
            return R.layout.item_buyer_category_sub;
        }

        @Override
        protected void setViewData(int position, Holder holder, View view) {
            final BuyerCategoryResp.BuyerSubCategory item = getItem(position);
            //表现层
            final SubViewHolder viewHolder = (SubViewHolder) holder;
            viewHolder.titleView.setText(item.title);

            //事件层
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes both ids, the parent category's and this subcategory's; for example,
                    // category "c1" with subcategory "s3" searches within s3 under c1.
                    TS2Act.toBuyerStockSearchResult(context, parent.buyerId, item.title, category.id, item.id);

                    //行为数据上报
                    HashMap<String, String> map = new HashMap<>();
                    map.put("buyerid", parent.buyerId);
                    // Both reports send titles, not ids: the subcategory title under subcatid and
                    // the parent title under pcatid.
                    map.put("subcatid", item.title);
                    map.put("pcatid", category.title);
                    map.put("se_trans_id", BuyerStockSearchResultAct.searchTransId);
                    CollectUserData.collect(context, "510031", "类目点击", map);

                    //eva数据上报
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("buyer_id", parent.buyerId);
                    param.put("subcatid", item.title);
                    param.put("pcatid", category.title);
                    MGVegetaGlass.instance().event("10000098", param);
                }
            });
        }

        @Override
        protected Holder getViewHolder(View itemView) {
            // Only the title view is cached, and setViewData casts the holder back to
            // SubViewHolder, so the two must stay in step.
            SubViewHolder viewHolder = new SubViewHolder();
            viewHolder.titleView = (TextView) itemView.findViewById(R.id.title_view);
            return viewHolder;
        }

        class SubViewHolder implements Holder {
            TextView titleView;
        }

    }
}
