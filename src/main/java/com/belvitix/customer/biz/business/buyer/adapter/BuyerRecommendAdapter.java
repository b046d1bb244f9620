/*
 * Binds buyer-recommended stock items into a grid, one cell per item showing an image, name, price
 * and amount bought. BaseGridAdapter takes the cell layout from getCellRid and a holder from
 * getViewHolder, then calls setViewData for each position. That method fills the cell and sets a
 * click handler that tracks the tap and opens the stock detail screen. It also sends an exposure
 * event every time the cell is bound.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.biz.business.buyer.api.model.RespBuyerHome;
import com.belvitix.customer.biz.business.buyer.utils.UserDataUtil;
import com.ixronex.adapter.BaseGridAdapter;
import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.PreferenceUtils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

public class BuyerRecommendAdapter extends BaseGridAdapter<RespBuyerHome.StockModelTemp> {
    String buyerId;

    public BuyerRecommendAdapter(Context context, int columns, boolean stretchCells, String buyerId) {
        // The column count and stretching come from the caller, while spacing is fixed at 10 and
        // 10.
        super(context, columns, 10, 10, stretchCells);
        this.buyerId = buyerId;
    }

    @Override
    protected int getCellRid() {
        return R.layout.item_buyer_stock_2c;
    }

    @Override
    protected Holder getViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.image = (WebImageView) view.findViewById(R.id.image);
        holder.nameView = (TextView) view.findViewById(R.id.title_view);
        holder.priceView = (TextView) view.findViewById(R.id.price);
        holder.soldView = (TextView) view.findViewById(R.id.sold);

        return holder;
    }

    @Override
    protected void setViewData(final int position, Holder holder, View view) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final RespBuyerHome.StockModelTemp item = getItem(position);

        viewHolder.image.setAspectRatio(1, 1);
        // The stored image path is appended directly to the image host from preferences, with no
        // separator added here.
        viewHolder.image.setImageUrl(PreferenceUtils.getImageHost() + item.img);
        viewHolder.nameView.setText(item.name);
        // With priceout "12.5" the text becomes "¥12.5"; %s prints whatever value priceout holds.
        viewHolder.priceView.setText(String.format("¥%s", item.priceout));
        viewHolder.soldView.setText(String.format("已购买 %s", item.amounts));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracks the click, opens stock detail with source "4" and the buyer id, then
                // sends the click event; all three steps use the same item id.
                UserDataUtil.trackBuyerWindowItemClick(item.id, buyerId);
                TS2Act.toStockDetail(context, item.id, "4", buyerId);
                Map<String, Object> params = new HashMap<>();
                params.put("buyer_id", buyerId);
                params.put("stock_id", item.id);
                MGVegetaGlass.instance().event("10000083", params);
            }
        });

        //eva曝光上报
        if (item != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("buyer_id", buyerId);
            params.put("index", position);
            params.put("iids", item.id);
            params.put("tabId", "0");
            MGVegetaGlass.instance().event("20000082", params);
        }

    }

    static class ViewHolder implements Holder {
        WebImageView image;
        TextView nameView, priceView, soldView;
    }
}
