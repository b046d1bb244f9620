/*
 * Shows second-level category recommendations as recycler cells, each an image with a title.
 * replaceItems copies in a new list and category id without notifying the view, so a notify call
 * is needed afterwards. Each image carries its position as a tag and uses the adapter as its click
 * listener. onClick looks up that item and, if it has a url, logs the click with the category id
 * plus an id keyed by the item's pt type, then opens the url.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.api.resp.Cateleve1DetailResp;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Brief 二级分类推荐adapter
 */
public class Category2RecommendAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Holds a copy filled by replaceItems, so later changes to the caller's list do not appear
     * here.
     */
    private List<Cateleve1DetailResp.ItemEntity> items = new ArrayList<Cateleve1DetailResp.ItemEntity>();
    private Context context;

    private String categoryId;
    private LayoutInflater inflater;

    public Category2RecommendAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list makes addAll throw a NullPointerException after the old items have already been
     * cleared.
     */
    public void replaceItems(List<Cateleve1DetailResp.ItemEntity> items, String categoryId) {
        this.items.clear();
        this.items.addAll(items);
        this.categoryId = categoryId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Category2RecommendAdapter$ViewHolder(this, inflater.inflate(R.layout.category_recommend_brand_cell, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Category2RecommendAdapter$ViewHolder vh = (Category2RecommendAdapter$ViewHolder) holder;
        Cateleve1DetailResp.ItemEntity item = items.get(position);

        vh.titleText.setText(item.getTextContent());
        // The image url is TSConst.IMG_HOST followed by the item's image path.
        vh.image.setImageUrl(TSConst.IMG_HOST + item.getImagePath());
        vh.image.setTag(position);
        vh.image.setOnClickListener(this);

        // Each cell is fixed at 81 by 81 dp converted to pixels; the initial WRAP_CONTENT and
        // MATCH_PARENT sizes are overwritten at once.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = Utils.dip2px(context, 81);
        params.width = Utils.dip2px(context, 81);
        // Only cells after the first get a 5 dp left margin, so the first cell sits flush with no
        // margin.
        if (position != 0) {
            params.setMargins(Utils.dip2px(context, 5), 0, 0, 0);
        } else {
            params.setMargins(0,0,0,0);
        }
        vh.image.setLayoutParams(params);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onClick(View view) {
        // The tag is the Integer set during binding, and this cast unboxes it.
        int pos = (int) view.getTag();
        Cateleve1DetailResp.ItemEntity item = items.get(pos);
        // Items without a url do nothing, not even logging.
        if(!TextUtils.isEmpty(item.getUrl())){
            Map<String, String> params = new HashMap<String, String>();
            params.put("pcatid", categoryId);
            // Each matching pt value adds its commonId under its own key, while an unknown or null
            // pt logs only pcatid. Example: pt brand with commonId 42 logs pcatid and brandid=42.
            if("stock".equals(item.getPt())){
                params.put("stockid", item.getCommonId());
            }
            if("buyer".equals(item.getPt())){
                params.put("buyer", item.getCommonId());
            }
            if("live".equals(item.getPt())){
                params.put("live", item.getCommonId());
            }
            if("text".equals(item.getPt())){
                params.put("text", item.getCommonId());
            }
            if("url".equals(item.getPt())){
                params.put("url", item.getCommonId());
            }
            if("cate".equals(item.getPt())){
                params.put("subcatid", item.getCommonId());
            }
            if("topic".equals(item.getPt())){
                params.put("topic", item.getCommonId());
            }
            if("shareOrder".equals(item.getPt())){
                params.put("showid", item.getCommonId());
            }
            if("brand".equals(item.getPt())){
                params.put("brandid", item.getCommonId());
            }
            if("search".equals(item.getPt())){
                params.put("searchkey", item.getCommonId());
            }
            if("stockTag".equals(item.getPt())){
                params.put("stockTagId", item.getCommonId());
            }
            if("showTag".equals(item.getPt())){
                params.put("tagId", item.getCommonId());
            }
            // The event is recorded before TS2Act.toUri opens the url.
            CollectUserData.collect(context, "530006", "个性推荐点击", params);
            TS2Act.toUri(context, item.getUrl());
        }
    }
}
