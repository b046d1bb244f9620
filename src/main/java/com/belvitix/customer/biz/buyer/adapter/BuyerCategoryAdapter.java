/*
 * Shows a buyer's product categories as a list, each row holding a category title and a grid of
 * its subcategories. setItems stores the list and asks the list view to redraw. getView reuses row
 * views through ViewHolder and builds a fresh SubCategoryAdapter for each row, bound to that row's
 * category. Tapping a title or a subcategory opens the buyer stock search result screen for the
 * shared buyerId and records a click event tagged with the current search transaction id.
 */
package com.belvitix.customer.biz.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.biz.business.buyer.api.resp.BuyerCategoryResp.BuyerCategoryItem;
import com.belvitix.customer.biz.business.buyer.api.resp.BuyerCategoryResp.BuyerSubCategory;
import com.belvitix.customer.base.BaseGridAdapter;
import com.belvitix.customer.biz.buyer.BuyerStockSearchResultAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.AdapterLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyerCategoryAdapter extends BaseAdapter {
    /**
     * Shared by both click handlers: it goes to the search screen and into the tracking
     * properties.
     */
    String buyerId;
    private ArrayList<BuyerCategoryItem> items;

    public BuyerCategoryAdapter(String buyerId) {
        this.buyerId = buyerId;
    }

    /**
     * notifyDataSetChanged makes the list re-query getCount and rebind visible rows, so new items
     * show without re-attaching the adapter.
     */
    public void setItems(ArrayList<BuyerCategoryItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // Before setItems is called the list is null, so the adapter reports zero rows and can be
        // attached early.
        return items != null ? items.size() : 0;
    }

    public BuyerCategoryItem getCategory(int i) {
        // Returns null only while no list is set; an index outside the list throws from
        // ArrayList.get.
        return items != null ? items.get(i) : null;
    }

    @Override
    public Object getItem(int i) {
        return getCategory(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across setItems calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        ViewHolder holder;
        // Child views are looked up once per inflated row and cached in the tag; recycled rows
        // read them back instead of calling findViewById again.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.view_ts_category_item, viewGroup, false);
            holder.layout = (RelativeLayout) view.findViewById(R.id.category_lay);
            holder.title = (TextView) view.findViewById(R.id.category_title);
            holder.subList = (AdapterLayout) view.findViewById(R.id.category_sub_list);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final BuyerCategoryItem item = getCategory(i);
        holder.layout.setBackgroundColor(Utils.getColor2(R.color.color_white));
        holder.title.setText(item.title);
        // A new sub-adapter on every bind keeps a recycled row from showing the previous
        // category's subcategories; setCategory must run before any tap because the click handler
        // reads category.id.
        SubCategoryAdapter subAdapter = new SubCategoryAdapter(context);
        subAdapter.setItems(item.sub);
        subAdapter.setCategory(item);
        holder.subList.setAdapter(subAdapter);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A title tap searches by category title and id with no subcategory id.
                TS2Act.toBuyerStockSearchResult(context, buyerId, item.title, item.id, "");
                HashMap<String, String> props = new HashMap<>();
                props.put("buyerid", buyerId);
                props.put("pcatid", item.title);
                props.put("se_trans_id", BuyerStockSearchResultAct.searchTransId);
                CollectUserData.trackWithUser(context, "510042", "类目点击", props);
            }
        });
        return view;
    }


    class ViewHolder {
        RelativeLayout layout;
        TextView title;
        AdapterLayout subList;
    }

    /**
     * Declared as an inner class so its click handler can read the outer adapter's buyerId.
     */
    class SubCategoryAdapter extends BaseGridAdapter<BuyerSubCategory> {
        BuyerCategoryItem category;

        public SubCategoryAdapter(Context context) {
            super(context, 2, 0, 0, false);
        }

        public void setCategory(BuyerCategoryItem category) {
            this.category = category;
        }

        @Override
        protected void bindHolder(final int i, Holder holder, View view) {
            final BuyerSubCategory subCategory = getItem(i);
            ((SubViewHolder) holder).label.setText(subCategory.title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Combines the parent category's id with this subcategory's id, so the search
                    // is narrowed to the subcategory.
                    TS2Act.toBuyerStockSearchResult(context, buyerId, subCategory.title, category.id, subCategory.id);
                    HashMap<String, String> props = new HashMap<>();
                    props.put("buyerid", buyerId);
                    props.put("subcatid", subCategory.title);
                    props.put("se_trans_id", BuyerStockSearchResultAct.searchTransId);
                    CollectUserData.trackWithUser(context, "510042", "类目点击", props);
                }
            });
        }

        @Override
        protected int getItemLayout() {
            return R.layout.staggered_buyer_sec_category_item;
        }

        @Override
        protected Holder createHolder(View view) {
            SubViewHolder subViewHolder = new SubViewHolder();
            subViewHolder.label = (TextView) view.findViewById(R.id.category_sub_name);
            return subViewHolder;
        }

        /**
         * Holds the label view that createHolder finds once and bindHolder fills on every bind.
         */
        class SubViewHolder implements Holder {
            TextView label;

            public SubViewHolder() {
            }
        }
    }

}
