/*
 * Grid adapter that shows a buyer's recommended stock items as square photo cells with name and
 * price. The overrides supply the cell layout, build a holder caching its three views, and bind
 * each item. The buyerId given to the constructor is attached to every click event and passed to
 * the stock detail screen.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.resp.RespBuyerHome;
import com.belvitix.customer.api.resp.RespBuyerHome$StockModelTemp;
import com.belvitix.customer.base.BaseGridAdapter;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

import java.util.HashMap;

public class BuyerRecommendAdapter extends BaseGridAdapter<RespBuyerHome$StockModelTemp> {

    String buyerId;

    public BuyerRecommendAdapter(Context context,int column,boolean addDivider,String _buyerId) {
        super(context,column,10,10,addDivider);
        buyerId = _buyerId;
    }

    @Override
    protected void bindHolder(final int position, Holder holder, View convertView) {
        final BuyerRecommendViewHolder h = (BuyerRecommendViewHolder)holder;
        final RespBuyerHome$StockModelTemp stockModel = getItem(position);
        h.image.setAspectRatio(1, 1);
        // img is a relative path joined to the image host from preferences.
        h.image.setImageUrl(TSPreferenceManager.getInstance().getImageHost() + stockModel.img);
        // The name gets a prefix icon only when isJSD returns true.
        Utils.setTextWithPrefixIcon(h.nameText, stockModel.name, stockModel.isJSD());
        h.priceText.setText("￥" + stockModel.priceout);
        // A new listener is set on every bind, so a recycled cell always reports the item and
        // position it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,String> map = new HashMap<String, String>();
                map.put("buyerid",buyerId);
                map.put("stockid",stockModel.id);
                // position is the adapter index as a decimal string, e.g. "0" for the first cell.
                map.put("position",String.valueOf(position));
                CollectUserData.collectEvent(context,"510028","橱窗商品点击",map);
                TS2Act.toStockDetail(context, stockModel.id, 4,buyerId);
            }
        });
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_buyer_recommend;
    }

    @Override
    protected Holder createHolder(View convertView) {
        BuyerRecommendViewHolder holder = new BuyerRecommendViewHolder();
        holder.image = (WebImageView)convertView.findViewById(R.id.item_buyer_recommend_stock_photo);
        holder.nameText = (TextView)convertView.findViewById(R.id.item_buyer_recommend_stock_name);
        holder.priceText = (TextView)convertView.findViewById(R.id.item_buyer_recommend_stock_price);
        return holder;
    }

}
