/*
 * Adapts BannerShareItem objects to the same fixed-size grid cells as the buyer adapter, but with
 * a like count in place of a caption. Clicks log the item id to two analytics calls and open the
 * share order with that id.
 */
package com.belvitix.customer.biz.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BannerShareItem;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareRecAdapter extends ArrayAdapter<BannerShareItem> {

    int itemWidth, itemHeight;
    Context context;
    private LayoutInflater inflater;

    public ShareRecAdapter(Context context, int resource,
                           List<BannerShareItem> objects) {
        super(context, resource, objects);
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Cells are fixed at 127 by 139 dip, converted once here; inflating without a parent in
        // getView drops the root's own sizes, so these params decide the cell size.
        itemWidth = Utils.dipToPx(context, 127);
        itemHeight = Utils.dipToPx(context, 139);
    }


    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        GirdBrandHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_hotshare_item, null);
            holder = new GirdBrandHolder();
            holder.imageView = (WebImageView) convertView
                    .findViewById(R.id.hotShareItem_image);
            holder.likeText = (TextView) convertView
                    .findViewById(R.id.hotShareItem_likeNum);
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth,
                    itemHeight));
            convertView.setTag(holder);
        } else {
            holder = (GirdBrandHolder) convertView.getTag();
        }
        final BannerShareItem item = getItem(i);
        holder.imageView.setImageUrl(item.getImageUrl());
        // Appending an empty string makes the argument a String, so setText shows the count itself
        // and never takes it as a resource id.
        holder.likeText.setText(item.liked + "");
        // Rebound on each call so a recycled cell opens the share of the item it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("id", item.id + "");
                TCAgent.onEvent(context, "晒单及直播点击", "晒单", map);

                TS2Act.toShareOrder(context, item.id);

                Map<String, String> collectParams = new HashMap<String, String>();
                collectParams.put("showid", item.id);
                // Position is one-based here, unlike the buyer adapter: the first cell reports
                // "1".
                collectParams.put("position", "" + (i + 1));

                CollectUserData.collect(context, "10058", "晒单", collectParams);
            }
        });

        return convertView;
    }

    static class GirdBrandHolder {
        WebImageView imageView;
        TextView likeText;
    }
}
