/*
 * Binds each ShowOrderSKU of the list to one row, filling its image, price, stock name and
 * description. It also draws a check icon that marks the one SKU chosen through setSelectedSku.
 * Selection is compared by SKU id, so a new choice shows only once rows are bound again.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.adapter.CommonBaseAdapter;
import com.ixronex.adapter.ViewHolder;
import com.ixronex.image.WebImageView;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;

import java.util.List;

public class MineOrderItemAdapter extends CommonBaseAdapter<ShowOrderSKU> {

    private ShowOrderSKU selectedSku;

    public MineOrderItemAdapter(Context context, List<ShowOrderSKU> dataSet, int layoutId) {
        super(context, dataSet, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder,int index) {
        ImageView mHasSelectedCheckIcon = (ImageView) viewHolder.getView(R.id.mHasSelectedCheckIcon);
        WebImageView mGoodsImage = (WebImageView)viewHolder.getView(R.id.mGoodsImage);
        TextView mPriceLabel = (TextView)viewHolder.getView(R.id.mPriceLabel);
        TextView mGoodsNameLabel = (TextView)viewHolder.getView(R.id.mGoodsNameLabel);
        TextView mGoodsModelLabel = (TextView)viewHolder.getView(R.id.mGoodsModelLabel);

        final ShowOrderSKU sku = getItem(index);
        if(sku != null) {
            mGoodsImage.setImageUrl(sku.getWholeStockImg());
            // The price is realPrice appended to a yuan sign, with no formatting.
            mPriceLabel.setText("¥" + sku.realPrice);

            StockModel model = sku.stockInfo;
            if (model != null) {
                mGoodsNameLabel.setText(model.name);
            } else {
                // With no stockInfo, the name label is cleared.
                mGoodsNameLabel.setText("");
            }
            mGoodsModelLabel.setText(sku.getDescription());
            // A null selection, or one with an empty id, leaves every row unchecked. Otherwise
            // only rows with an equal id are checked, e.g. selected id "A" checks row "A" and
            // unchecks row "B".
            if (selectedSku != null && !TextUtils.isEmpty(selectedSku.id)) {
                if (selectedSku.id.equals(sku.id)) {
                    mHasSelectedCheckIcon.setImageResource(R.drawable.bg_selected_circle_shape);
                } else {
                    mHasSelectedCheckIcon.setImageResource(R.drawable.bg_unselected_circle_shape);
                }
            } else {
                mHasSelectedCheckIcon.setImageResource(R.drawable.bg_unselected_circle_shape);
            }
        }
    }

    /**
     * Only stores the reference; rows show the new selection the next time convert runs for them.
     */
    public void setSelectedSku (ShowOrderSKU selectedSku) {
        this.selectedSku = selectedSku;
    }
}
