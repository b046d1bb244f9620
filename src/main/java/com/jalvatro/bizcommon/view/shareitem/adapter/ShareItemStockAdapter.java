/*
 * Binds rows of products in a shared item. A row with product info shows the image, name and price
 * with a yuan prefix, and gets a click handler that opens the detail screen. A row without product
 * info is blanked. setItemType records the list's click type, which only the click handler reads,
 * to choose its analytics events.
 */
package com.jalvatro.bizcommon.view.shareitem.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.adapter.CommonBaseAdapter;
import com.ixronex.adapter.ViewHolder;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.TypeEnum.ClickType;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.commonapi.modle.ShareItemStock;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;

import java.util.List;

public class ShareItemStockAdapter extends CommonBaseAdapter<ShareItemStock> {

    /**
     * Null until setItemType is called.
     */
    ClickType mClickType;

    public ShareItemStockAdapter(Context context, List<ShareItemStock> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        try {
            // Reference the hotpatch BreakPreverified class
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void setItemType(ClickType type) {
        mClickType = type;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        RelativeLayout stockView = (RelativeLayout) holder.getView(R.id.rl_share_content_stock);
        WebImageView img = (WebImageView) holder.getView(R.id.img_share_content_stock);
        TextView title = (TextView) holder.getView(R.id.tv_share_content_stock);
        TextView price = (TextView) holder.getView(R.id.tv_share_content_stock_price);
        // Row views are reused, so each branch below must set every field, including visibility
        // and the click listener.
        ShareItemStock itemData = mDatas.get(position);

        StockModelSimple stockItem = itemData.stockInfo;

        // A null stockInfo clears the row and removes its click listener.
        if (null != stockItem) {
            // Visibility is restored because a reused view may have been made invisible by an
            // earlier row with no product.
            img.setVisibility(View.VISIBLE);
            img.setImageUrl(TSConst.IMG_HOST + stockItem.img);
            title.setText(stockItem.name);
            // Plain string concatenation, so a priceout of 9.9 shows as "￥9.9".
            price.setText("￥" + stockItem.priceout);

            //stock click
            stockView.setOnClickListener(new ShareItemStockAdapter$1(this, stockItem));
        } else {
            // INVISIBLE keeps the image's space in the layout, so blank rows keep the same height.
            img.setVisibility(View.INVISIBLE);
            title.setText("");
            price.setText("");
            // Clearing the listener stops a reused row from opening the previous row's product.
            stockView.setOnClickListener(null);
        }


    }
}
