/*
 * Opens the product detail for a cart item, using the order model that getChildView stores as the
 * product image's tag and passing its stock id and source fields.
 */
package com.belvitix.customer.biz.order.adapter;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.MyOrderModel;
import com.belvitix.customer.util.Utils;

class ProductClickListener implements View.OnClickListener {

    final ShoppingAdapter adapter;

    ProductClickListener(ShoppingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (Utils.isDoubleClick()) return;
        MyOrderModel model = (MyOrderModel) v.getTag();
        TS2Act.toStockDetail(adapter.context, model.getStock_id(), model.sku_source, model.sku_source_arg);
    }
}
