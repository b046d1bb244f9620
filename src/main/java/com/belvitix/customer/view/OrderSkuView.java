/*
 * Shows one buyer's cart entry: the buyer info supplies the avatar, name and level rating, and
 * each ordered SKU becomes an OrderSkuItemView added to a container. getOrderParams walks that
 * container and collects each row's StockParam. The request is therefore built from what the rows
 * hold at the moment it is called, including quantities the user has edited.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.api.model.MyOrderModel;
import com.belvitix.customer.api.resp.CartListResp;
import com.belvitix.customer.api.resp.CartListResp.CartListItem;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;

public class OrderSkuView extends LinearLayout {

    CartListResp.CartListItem item;

    WebImageView avatar;
    TextView nameView;
    LevelRatingBar levelBar;
    ViewGroup skuContainer;


    public OrderSkuView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderSkuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.view_order_item, this);
        avatar = (WebImageView) findViewById(R.id.avatar);
        nameView = (TextView) findViewById(R.id.buyer_name);
        levelBar = (LevelRatingBar) findViewById(R.id.level);
        skuContainer = (ViewGroup) findViewById(R.id.container);
    }


    /**
     * Rows are appended without clearing the container, so a second setData call on the same view
     * keeps the earlier rows as well.
     */
    public void setData(final CartListResp.CartListItem item){
        this.item= item;

        BuyerInfoModel model= item.getBuyer_info();
        // The avatar is loaded through the circular image path.
        avatar.setCycleImageUrl(model.getWholeHead());
        nameView.setText(model.getName());
        levelBar.setData(model.getLevel());

        for(MyOrderModel order: item.getSku_info()){
            OrderSkuItemView skuView= new OrderSkuItemView(getContext());
            skuView.setData(order);
            skuContainer.addView(skuView);
        }

    }

    public ArrayList<StockParam> getOrderParams() {
        int count = skuContainer.getChildCount();
        ArrayList<StockParam> stockParams = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Every child is cast to OrderSkuItemView; within this class only setData adds
            // children, and it adds only that type.
            OrderSkuItemView orderSkuItemView = (OrderSkuItemView) skuContainer.getChildAt(i);
            StockParam stockParam = orderSkuItemView.getStockParams();
            // Rows that return null are skipped, so the list can be shorter than the child count;
            // an empty container gives an empty list.
            if (null != stockParam) {
                stockParams.add(stockParam);
            }
        }
        return stockParams;
    }
}
