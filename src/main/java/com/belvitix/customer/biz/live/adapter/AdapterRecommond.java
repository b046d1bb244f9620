/*
 * Binds recommended entries into full-width rows of an image with a title, and each row opens the
 * entry's URL when tapped. Row height is fixed in the constructor from the screen width and
 * applied as each row's holder is built. Binding paints a random placeholder color behind the
 * image and center-crops the image only when the item has one. A click that passes the
 * double-click check sends two analytics events before navigating.
 */
package com.belvitix.customer.biz.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.ModelRecommond;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AdapterRecommond extends AbsBaseAdapterHolder<ModelRecommond> {

    private int itemHeight;

    public AdapterRecommond(Context context) {
        super(context);
        // Half of the width left after dipToPx(36), scaled by 0.5714286 and truncated, then
        // dipToPx(24) is added. E.g. width 1080 with 3 px per dip: (1080 - 108) / 2 = 486, times
        // 0.5714286 gives 277, plus 72 gives 349 px.
        itemHeight = (int) ((Utils.getScreenWidth(context) - Utils.dipToPx(context, 36)) / 2.0f * 0.5714286f);
        itemHeight = itemHeight + Utils.dipToPx(context, 12 * 2);
    }

    @Override
    protected int getCellRid() {
        return R.layout.list_adapter_recommend;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    protected Holder getViewHolder(View v) {
        AdapterRecommondViewHolderOn itemOn = new AdapterRecommondViewHolderOn();
        itemOn.tv_info = (TextView) v.findViewById(R.id.tv_info);
        itemOn.iv_recommend = (WebImageView) v.findViewById(R.id.iv_recommend);
        v.setTag(itemOn);
        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight));
        return itemOn;
    }

    @Override
    protected void setViewData(final int i, Holder _holder, View v) {
        final ModelRecommond item = getItem(i);
        AdapterRecommondViewHolderOn holder = (AdapterRecommondViewHolderOn) _holder;

        Random random = new Random();
        // The background color is picked anew from live_bg_1 to live_bg_20 on every bind. It shows
        // wherever the image leaves space or when there is no image.
        int colorIndex = random.nextInt(20) + 1;
        int color = Utils.getColorResourceId("live_bg_" + colorIndex);
        holder.iv_recommend.setBackgroundColor(context.getResources().getColor(color));

        holder.tv_info.setText(item.title);
        holder.iv_recommend.setImageUrl(item.getWholeImg());
        // Center-crop applies only when the item has an image; otherwise CENTER keeps the view's
        // content unscaled.
        if (!TextUtils.isEmpty(item.img)) {
            holder.iv_recommend.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.iv_recommend.setImageUrl(item.getWholeImg());
        } else {
            holder.iv_recommend.setScaleType(ImageView.ScaleType.CENTER);
        }
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!Utils.isDoubleClick()) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("url", item.url);
                    TCAgent.onEvent(context, "H5入口点击", "每日必看", map);

                    // Position is 1-based and is added into the same map after the TCAgent call.
                    map.put("position", (i + 1) + "");
                    CollectUserData.trackWithUser(context, "10006", "首页每日必看", map);

                    TS2Act.toUri(context, item.url);

                }
            }
        });

    }
}
