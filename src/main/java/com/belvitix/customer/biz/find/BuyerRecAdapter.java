/*
 * Adapts a list of BannerItem objects to fixed-size grid cells, each showing an image loaded from
 * a URL and a caption. getView reuses recycled cells through a holder kept in the view tag, then
 * binds the item and attaches a click listener that logs the tap to two analytics calls and opens
 * the item's jump URI.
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
import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyerRecAdapter extends ArrayAdapter<BannerItem> {


    private static final String TAG = "BuyerRecAdapter";
    int itemWidth, itemHeight;
    Context context;
    private LayoutInflater inflater;

    public BuyerRecAdapter(Context context, int resource,
                           List<BannerItem> objects) {
        super(context, resource, objects);
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Fixed cell size of 127 by 139 dip, converted once here and applied to every new cell in
        // getView.
        itemWidth = Utils.dipToPx(context, 127);
        itemHeight = Utils.dipToPx(context, 139);
    }


    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        GirdBrandHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so layout_ sizes on the layout's root are dropped; the
            // fixed AbsListView params set below take their place.
            convertView = inflater.inflate(R.layout.grid_brand_item, null);
            holder = new GirdBrandHolder();
            holder.imageView = (WebImageView) convertView
                    .findViewById(R.id.girdBrand_image);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.girdBrand_text);
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth,
                    itemHeight));
            convertView.setTag(holder);
        } else {
            holder = (GirdBrandHolder) convertView.getTag();
        }
        final BannerItem item = getItem(i);
        holder.imageView.setImageUrl(item.getImageUrl());
        holder.titleText.setText(item.text_content);
        // The listener is replaced on every bind because a recycled cell would otherwise open the
        // item it showed before; it captures the final item and position.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, String> map = new HashMap<String, String>();
                map.put("url", item.getJumpUri());
                TCAgent.onEvent(getContext(), "H5入口点击", "买手推荐", map);
                TS2Act.toUri(context, item.getJumpUri());

                Map<String, String> collectParams = new HashMap<>();
                collectParams.put("url", item.getJumpUri());
                // Position is zero-based here: the first cell reports "0".
                collectParams.put("position", i + "");

                CollectUserData.collect(context, "10057", "买手推荐", collectParams);
            }
        });

        return convertView;
    }

    static class GirdBrandHolder {
        WebImageView imageView;
        TextView titleText;
    }
}
