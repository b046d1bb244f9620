/*
 * Renders one order line: product image, name, SKU value, price, quantity, a note field, an
 * optional campaign discount and a choice of shipping method. setData fills the views from a
 * MyOrderModel and picks the shipping layout by how many ship items the order has. With two or
 * more items, the first two become tappable slots; clicking one switches the selected ship type
 * and posts a refresh intent on the TSEvent bus. getStockParams reads back the stored order, the
 * typed note and the selected ship type as a StockParam.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.view;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.MyOrderModel;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.ShipItem;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;

public class OrderSkuItemView extends LinearLayout implements View.OnClickListener {
    WebImageView stockImage;
    TextView skuValueView;
    TextView numView;
    TextView priceView;
    TextView nameView;
    EditText noteEdit;
    LinearLayout campaignLayout;
    TextView campaignTag;
    TextView campaignCut;
    TextView campaignTip;
    MyOrderModel order;



    /* shiptype view */
    // 一个运单
    @Bind(R.id.layShipOne)
    RelativeLayout layShipOne;
    @Bind(R.id.imgShipIcon)
    ImageView imgShipIcon;
    @Bind(R.id.tvShipname)
    TextView tvShipname;
    @Bind(R.id.txtShipDesc)
    TextView txtShipDesc;

    // 多个运单
    @Bind(R.id.layShipSelect)
    LinearLayout layShipSelect;

    // 第二种快递选择
    @Bind(R.id.imgSelect2)
    ImageView imgSelect2;
    @Bind(R.id.imgShipIcon2)
    ImageView imgShipIcon2;
    @Bind(R.id.txtShipDesc2)
    TextView txtShipDesc2;
    @Bind(R.id.laySelect2)
    RelativeLayout laySelect2;
    @Bind(R.id.tvShipname2)
    TextView tvShipname2;

    // 第一种快递选择
    @Bind(R.id.tvShipname1)
    TextView tvShipname1;
    @Bind(R.id.imgSelect1)
    ImageView imgSelect1;
    @Bind(R.id.imgShipIcon1)
    ImageView imgShipIcon1;
    @Bind(R.id.txtShipDesc1)
    TextView txtShipDesc1;
    @Bind(R.id.laySelect1)
    RelativeLayout laySelect1;

    int shipType1; // 第一种快递运单类型
    int shipType2; // 第二种快递运单类型
    /**
     * Holds an actual ship type copied from an item, not the slot number 1 or 2. getStockParams
     * sends it, and onClick compares it with shipType1 and shipType2.
     */
    int selectedShipType; // 选中的快递运单类型

    public OrderSkuItemView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderSkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates trade_sku_item into this layout before ButterKnife.bind, because the binder looks
     * up the shipping views among these children. Every constructor runs this.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.trade_sku_item, this);
        ButterKnife.bind(this);
        stockImage = (WebImageView) findViewById(R.id.detail_stock_img);
        nameView = (TextView) findViewById(R.id.sku_name_label);
        skuValueView = (TextView) findViewById(R.id.sku_value_label);
        priceView = (TextView) findViewById(R.id.sku_price_label);
        numView = (TextView) findViewById(R.id.buy_num_tv);
        campaignLayout = (LinearLayout) findViewById(R.id.sku_campaign_layout);
        campaignCut = (TextView) findViewById(R.id.campaign_cut_label);
        campaignTag = (TextView) findViewById(R.id.campaign_tag);
        campaignTip = (TextView) findViewById(R.id.sku_detail_campaign_tip);
        noteEdit = (EditText) findViewById(R.id.sku_remark_et);
    }

    /**
     * Stores the order for getStockParams, so setData must run before the note or ship type can be
     * read back.
     */
    public void setData(MyOrderModel order) {
        this.order = order;
        // Only the first whole image is shown. With no stock info or an empty image list, the
        // image view is left as it is.
        if (order.getStock_info() != null && !ArrayUtils.isListEmpty(order.getStock_info().getWholeImgs()))
            stockImage.setImageUrl(order.getStock_info().getWholeImgs().get(0));
        skuValueView.setText(order.getSku_value());
        priceView.setText("¥" + order.getStock_info().priceout);
        numView.setText("x" + order.getNum());
        nameView.setText(order.getStock_info().name);
        if (!TextUtils.isEmpty(order.note))
            noteEdit.setText(order.note);
        // The campaign block stays only when the campaign price and tip are both non-empty and
        // campaign_type is nonzero; otherwise the whole layout is hidden.
        if (!TextUtils.isEmpty(order.getStock_info().campaign_priceout) &&
                !TextUtils.isEmpty(order.campaign_tip) &&
                order.campaign_type != 0) {
            campaignTip.setText(order.campaign_tip);
            // Type 2 gets one tag colour, and any other nonzero type gets the other.
            campaignTag.setBackgroundColor(order.campaign_type == 2 ? Color.parseColor("#ff738ed3") :
                    Color.parseColor("#ffff5953"));
            // Uses the Unicode minus sign U+2212 before the amount.
            campaignCut.setText("\u2212¥" + order.campaign_cut);
        } else
            campaignLayout.setVisibility(View.GONE);

        // Zero items hide both shipping layouts and leave selectedShipType as it was, 0 on a new
        // view. One item shows the single row with its type preselected and no choice. Two or more
        // items show only the first two, as slots.
        if (ArrayUtils.isListEmpty(order.shipItems)) {
            layShipOne.setVisibility(View.GONE);
            layShipSelect.setVisibility(View.GONE);
        } else if (order.shipItems.size() == 1) {
            layShipOne.setVisibility(View.VISIBLE);
            layShipSelect.setVisibility(View.GONE);
            ShipItem shipItem = order.shipItems.get(0);
            ShipUtils.addShipMark(imgShipIcon, shipItem.shipType);
            selectedShipType = shipItem.shipType;
            txtShipDesc.setText(shipItem.shipDesc);
            tvShipname.setText(ShipUtils.getShipNameByType(shipItem.shipType));
        } else {
            layShipOne.setVisibility(View.GONE);
            layShipSelect.setVisibility(View.VISIBLE);

            ShipItem shipItem = order.shipItems.get(0);
            ShipUtils.addShipMark(imgShipIcon1, shipItem.shipType);
            tvShipname1.setText(ShipUtils.getShipNameByType(shipItem.shipType));
            txtShipDesc1.setText(shipItem.shipDesc);
            shipType1 = shipItem.shipType;
            laySelect1.setOnClickListener(this);

            ShipItem shipItem2 = order.shipItems.get(1);
            ShipUtils.addShipMark(imgShipIcon2, shipItem2.shipType);
            tvShipname2.setText(ShipUtils.getShipNameByType(shipItem2.shipType));
            txtShipDesc2.setText(shipItem2.shipDesc);
            shipType2 = shipItem2.shipType;
            laySelect2.setOnClickListener(this);
            // The second item's checked flag decides the starting slot. For example, items of
            // types 5 and 7 with the second checked give selectedShipType 7. Slot 1 wins whenever
            // the second item is unchecked, even if neither item is checked.
            if (shipItem2.getChecked())
                setShipType(2);
            else
                setShipType(1);
        }
    }

    /**
     * Takes a slot number, not a ship type: 1 selects slot 1, and any other value selects slot 2.
     * The two check icons swap to match.
     */
    private void setShipType(int shipType) {
        if (shipType == 1) {
            selectedShipType = shipType1;
            imgSelect1.setImageResource(R.drawable.address_selected);
            imgSelect2.setImageResource(R.drawable.address_notselected);
        } else {
            selectedShipType = shipType2;
            imgSelect1.setImageResource(R.drawable.address_notselected);
            imgSelect2.setImageResource(R.drawable.address_selected);
        }
    }

    /**
     * Returns null before setData. order.getNum() must be a decimal integer string, since
     * Integer.parseInt throws NumberFormatException otherwise.
     */
    public StockParam getStockParams() {
        return order != null ? new StockParam(order.stock_amount_id, noteEdit.getText().toString(),
                Integer.parseInt(order.getNum()), selectedShipType, order.sku_source, order.sku_source_arg) : null;
    }

    String formatPrice(String price) {
        return Double.valueOf(price) == 0 ? "免邮费" : "¥" + price;
    }

    /**
     * Each slot reacts only when its ship type differs from the selected one. Tapping the current
     * slot, or either slot when both items share one type, does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.laySelect1) {
            if (selectedShipType != shipType1) {
                // When Utils.isFastDoubleClick(1500) reports true, a toast is shown and the
                // selection stays. Otherwise the slot is selected and an
                // order_confirm_page_refresh intent is posted on the TSEvent bus.
                if (Utils.isFastDoubleClick(1500)) {
                    ToastUtils.showToast(getContext(), "亲,不要切换太快呀");
                } else {
                    setShipType(1);
                    Intent intent = new Intent("order_confirm_page_refresh");
                    TSEvent.getBus().post(intent);
                }
            }
            return;
        }
        if (v.getId() == R.id.laySelect2) {
            if (selectedShipType != shipType2) {
                if (Utils.isFastDoubleClick(1500)) {
                    ToastUtils.showToast(getContext(), "亲,不要切换太快呀");
                } else {
                    setShipType(2);
                    Intent intent = new Intent("order_confirm_page_refresh");
                    TSEvent.getBus().post(intent);
                }
            }
            return;
        }
    }
}
