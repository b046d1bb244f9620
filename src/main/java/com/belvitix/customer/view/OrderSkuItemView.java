/*
 * Shows one ordered SKU row. It inflates an item layout, and setData fills the image, name, SKU
 * text, unit price, count and SKU price from a MyOrderModel. getStockParams later combines that
 * same order with the quantity typed into the EditText to build a StockParam. setData must run
 * first, because the order is kept only in the field that setData sets.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.MyOrderModel;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

public class OrderSkuItemView extends LinearLayout {

    MyOrderModel order;

    WebImageView image;
    TextView priceView;
    TextView nameView;
    TextView skuValueView;
    TextView countView;
    TextView skuPriceView;
    EditText quantityEdit;

    public OrderSkuItemView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderSkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderSkuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.view_sku_item, this);
        image = (WebImageView) findViewById(R.id.image);
        nameView = (TextView) findViewById(R.id.name);
        skuValueView = (TextView) findViewById(R.id.sku_value);
        priceView = (TextView) findViewById(R.id.price);
        countView = (TextView) findViewById(R.id.count);
        skuPriceView = (TextView) findViewById(R.id.sku_price);
        quantityEdit = (EditText) findViewById(R.id.quantity);
    }


    public void setData(final MyOrderModel order){
        this.order= order;
        // Only the first whole image URL is shown; an empty list makes get(0) throw.
        image.setImageUrl(order.getStock_info().getWholeImgs().get(0));
        skuValueView.setText(order.getSku_value());
        // The yuan sign is prefixed to priceout as it stands, with no number formatting.
        priceView.setText("￥"+order.getStock_info().priceout);
        countView.setText("x"+order.getNum());
        skuPriceView.setText(order.getSku_price());

        // The name gets a leading icon only when isJSD is true.
        Utils.setTextWithPrefixIcon(nameView, order.getStock_info().name, order.getStock_info().isJSD());
    }

    public StockParam getStockParams() {
        StockParam stockParams = null;
        // Before setData has run, null is returned instead of a param.
        if (null != order) {
            // The typed quantity is passed as raw text, while getNum is parsed with
            // Integer.parseInt and throws NumberFormatException if it is not a plain integer
            // string.
            stockParams = new StockParam(
                    order.stock_amount_id, quantityEdit.getText().toString(), Integer.parseInt(order.getNum()),
                    0, order.sku_source, order.sku_source_arg); // no ship type chosen here: 0, as StockParam's default
        }
        return stockParams;
    }
}
