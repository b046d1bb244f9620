/*
 * Shows a grid of category cells, each an icon over a name and a fifth of the screen width. A tap
 * logs two analytics events and opens the category's jump URL. getViewHolder sizes a cell and
 * collects its views once. setViewData fills the cell for a position and replaces its click
 * handler.
 */
package com.belvitix.customer.biz.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.CategoryItem;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页类目
 */
public class AdapterHomeCates extends AbsBaseAdapterHolder<CategoryItem> {

    private static final String TAG = "AdapterHomeCates";

    private int itemWidth = 0;

    boolean isExpand = false;

    public AdapterHomeCates(Context context) {
        super(context);
        // Screen width minus 8dp, divided by five with integer division; e.g. 1080px at density 3
        // gives (1080 - 24) / 5 = 211px.
        this.itemWidth = (Utils.getScreenWidth(context) - Utils.dipToPx(context, 8.0F)) / 5;
    }

    @Override
    protected int getCellRid() {
        return R.layout.home_first_item;
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.iv_icon = (WebImageView) convertView.findViewById(R.id.iv_icon);
        // Keeps the icon square at whatever width the cell gives it.
        viewHolder.iv_icon.setAspectRatio(1, 1);
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth,
                AbsListView.LayoutParams.WRAP_CONTENT));
        return viewHolder;
    }

    @Override
    protected void setViewData(final int position, Holder holder, View convertView) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CategoryItem item = getItem(position);
        viewHolder.tv_name.setText(item.category);
        viewHolder.iv_icon.setImageUrl(item.getWholeImg());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(context, "类目点击", item.category, null);
                Map<String, String> gio = new HashMap<>();
                // The position is sent 1-based, and pcatid carries the category's display name,
                // not an id.
                gio.put("position", (position + 1) + "");
                gio.put("pcatid", item.category);
                CollectUserData.trackWithUser(context, "10002", "首页一级类目的点击", gio);
                TS2Act.toUri(context, item.getJumpURL());
            }
        });
    }

    static class ViewHolder implements Holder {
        WebImageView iv_icon;
        TextView tv_name;
    }
}
