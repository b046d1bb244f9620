/*
 * A list adapter for home-page category cells built on AbsBaseAdapterHolder, supplying the layout
 * id, the holder lookup and the per-row binding. Binding sets both titles and an image loaded from
 * TSConst.IMG_HOST plus the item's image path. It also attaches a click listener that logs two
 * click events and opens the item's url. An exposure event is logged each time a row is bound.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.biz.business.shopping.api.model.HomeCategoryModel;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.belvitix.customer.R;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

public class AdapterHomeCates extends AbsBaseAdapterHolder<HomeCategoryModel> {

    public AdapterHomeCates(Context context) {
        super(context);
    }

    @Override
    protected int getCellRid() {
        return R.layout.item_home_cates;
    }

    @Override
    protected Holder getViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.image = (WebImageView) view.findViewById(R.id.image);
        // Forces the category image to a square 1:1 shape.
        holder.image.setAspectRatio(1, 1);
        holder.oneTitle = (TextView) view.findViewById(R.id.tv_one_title);
        holder.twoTitle = (TextView) view.findViewById(R.id.tv_two_title);
        return holder;
    }

    @Override
    protected void setViewData(final int position, Holder holder, View view) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final HomeCategoryModel item = getItem(position);

        viewHolder.oneTitle.setText(item.oneTitle);
        viewHolder.twoTitle.setText(item.twoTitle);
        viewHolder.image.setImageUrl(TSConst.IMG_HOST + item.image_path);

        // The listener is replaced on every bind, and it captures this bind's position and item. A
        // recycled row therefore always acts on its current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, String> map = new HashMap<String, String>();
                // CollectUserData gets a 1-based position and item.category, while the
                // MGVegetaGlass event below gets a 0-based index and item.categoryId. For example,
                // the first row reports "1" here and "0" there.
                map.put("position", "" + (position + 1));
                map.put("pcatid", item.category);
                CollectUserData.onEvent(context, "10002", "首页一级类目的点击", map);
                TS2Act.toUri(context, item.url);


                Map<String, Object> data = new HashMap<String, Object>();
                data.put("index", "" + position);
                data.put("pcatid", item.categoryId);
                data.put("topic_url", item.url);
                MGVegetaGlass.instance().event("10000009", data);
            }
        });

        // Because this runs on every setViewData call, scrolling a row back into view logs its
        // exposure event again.
        if (item != null) {
            Map<String, Object> map = new HashMap<String, Object>();

            map.put("index", "" + position);
            map.put("ids", item.categoryId);
            MGVegetaGlass.instance().event("20000085", map);
        }

    }

    static class ViewHolder implements Holder {
        WebImageView image;
        TextView oneTitle;
        TextView twoTitle;
    }
}
