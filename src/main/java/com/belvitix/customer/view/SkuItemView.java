/*
 * Shows one shopping-cart line, with image, name, unit price, SKU text, quantity picker, select
 * box and delete button, and reports edits to its observers. setData binds a MyOrderModel, turns
 * the unit price into cents and locks the row when the line is closed; the price and order queries
 * read that bound model, so setData must run before them. Checking the box or changing the
 * quantity notifies observers with an "action_sku_item_changed" Intent that carries the checked
 * state. The owning group pushes select-all changes back through onChanged. Deleting goes through
 * a confirm dialog and a cart delete request, and a successful response posts a cart refresh event
 * on the app bus.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.MyOrderModel;
import com.belvitix.customer.api.resp.BaseResp;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

import java.util.HashMap;
import java.util.Map;

public class SkuItemView extends ObservableLinearLayout implements TsObserver {

    Context context;

    WebImageView stockImage;
    TextView nameView;
    TextView priceView;
    TextView skuValueView;

    TextView closeReasonView;
    View closeMask;

    ImageButton deleteButton;
    MGNumPicker numPicker;
    CheckBox checkBox;

    /**
     * Cart line bound by setData; it is null until then, which getStockParams and onChanged check
     * for.
     */
    MyOrderModel data;

    /**
     * Unit price in cents, set by setData from stock_info.priceout; it is 0 when the line has no
     * stock info.
     */
    int unitPriceCents;

    public SkuItemView(Context context) {
        super(context);
        initView(context);
    }

    public SkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SkuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        inflate(context, R.layout.sku_item_layout, this);

        checkBox = (CheckBox) findViewById(R.id.checkedButton);
        stockImage = (WebImageView) findViewById(R.id.stockImage);
        deleteButton = (ImageButton) findViewById(R.id.deleteButton);
        closeReasonView = (TextView) findViewById(R.id.item_close_reason);
        priceView = (TextView) findViewById(R.id.priceView);
        nameView = (TextView) findViewById(R.id.nameView);
        skuValueView = (TextView) findViewById(R.id.skuValueView);
        closeMask = findViewById(R.id.closeMask);
        numPicker = (MGNumPicker) findViewById(R.id.numPicker);
        // Every quantity step notifies observers so totals can be recomputed, and the checked
        // state rides along so they know whether this line counts. The step is also logged with
        // the line's stock id.
        numPicker.setOnNumberChangeListener(new MGNumPicker.OnPickerNumberChangeListener() {
            @Override
            public void onNumberChanged(View mNumPicker, boolean increase, int count) {
                Intent intent = new Intent("action_sku_item_changed");
                intent.putExtra("isChecked", checkBox.isChecked());

                setChanged();
                notifyObservers(intent);

                Map<String, String> params = new HashMap<String, String>();
                params.put("stockid", data.stock_id);
                CollectUserData.trackWithUser(context, "10071", "+-按钮", params);
            }
        });
        // This also fires when onChanged sets the box from a select-all event, because a CheckBox
        // only calls its listener when its state actually flips. A group toggle therefore sends
        // one item-changed notification for each line that changes.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent intent = new Intent("action_sku_item_changed");
                intent.putExtra("isChecked", isChecked);

                setChanged();
                notifyObservers(intent);
            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirmation the line is deleted on the server by its cart id. Only a
                // successful response posts "action_shoppingcart_refresh" on the app bus; onFail
                // does nothing and the row stays in place.
                Utils.showConfirmDialog(
                        getContext(),
                        "确认删除？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TSAppUtil.app.getApi().tradeCart_del(
                                        SkuItemView.this.getContext().getClass(),
                                        data.id,
                                        new HttpCallBackBiz<BaseResp>() {

                                            @Override
                                            public void onSuccess(BaseResp result) {
                                                if (result.isSuccess()) {
                                                    Intent intent = new Intent("action_shoppingcart_refresh");
                                                    TSAppUtil.getBus().post(intent);
                                                }
                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                            }
                                        });
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                // This tracking call runs on every tap of the delete button, whether or not the
                // user confirms.
                Map<String, String> params = new HashMap<String, String>();
                params.put("stockid", data.stock_id);
                CollectUserData.trackWithUser(context, "10066", "删除", params);
            }
        });

    }

    public boolean isSkuChecked() {
        return checkBox.isChecked();
    }

    /**
     * 选中且未关闭时返回该SKU的总价格（单位：分），否则返回0
     */
    public int getSumPriceForOutput() {
        if (isSkuChecked() && !data.isIsClose()) {
            // Example: quantity 3 at a unit price of 1250 cents gives 3750.
            int totalCents = numPicker.getValue() * unitPriceCents;
            return totalCents;
        }
        return 0;
    }

    /**
     * 选中且未关闭时返回该SKU的下单参数，否则返回null
     */
    public StockParam getStockParams() {
        // A null result tells callers to leave this line out of the order. Otherwise the
        // parameters pair the stock amount id with the picker's current quantity and the line's
        // source fields.
        return (!isSkuChecked() || data == null || data.isIsClose()) ? null
                : new StockParam(data.stock_amount_id, numPicker.getValue(),
                data.sku_source, data.sku_source_arg, data.stock_id);
    }

    @Override
    public void onChanged(ObservableLinearLayout group, Object arg) {
        // Only the group's select-all action is handled and every other event is ignored; the box
        // is not touched before a model is bound.
        Intent event = (Intent) arg;
        String action = event.getAction();
        if (action.equals("action_sku_group_all_select_changed")) {
            boolean isChecked = event.getBooleanExtra("isChecked", false);
            if (data != null) {
                checkBox.setChecked(isChecked);
            }
        }
    }

    public void setData(final MyOrderModel model) {
        data = model;
        // Stays 0.0 when stock_info is missing, so unitPriceCents becomes 0 and the line adds
        // nothing to totals.
        double priceCost = 0.0;
        if (model.stock_info == null) {
            stockImage.setDefaultResId(R.drawable.default_placeholder_full);
            nameView.setText("");
            priceView.setText("");
        } else {
            // Uses the first of the stock's images. priceout is both shown after the currency sign
            // and parsed as a decimal.
            stockImage.setImageUrl(data.stock_info.getWholeImgs().get(0));
            nameView.setText(model.stock_info.name);
            priceView.setText("￥" + model.stock_info.priceout);
            priceCost = Double.parseDouble(model.stock_info.priceout);
        }
        // Rounding rather than truncating absorbs binary fractions: 19.99 * 100 evaluates just
        // below 1999, Math.round gives 1999, and a plain cast would give 1998.
        unitPriceCents = (int) Math.round(priceCost * 100);
        skuValueView.setText(model.sku_value);

        // A closed line is covered by the mask and can be neither re-quantified nor selected. The
        // else branch resets every view this branch changes, so binding an open line to the same
        // view again clears the closed look.
        if (this.data.isIsClose()) {
            closeMask.setVisibility(VISIBLE);
            numPicker.setEnabled(false);
            checkBox.setEnabled(false);

            if (!TextUtils.isEmpty(model.close_reason)) {
                closeReasonView.setVisibility(VISIBLE);
                closeReasonView.setText(model.close_reason);
            } else {
                closeReasonView.setVisibility(GONE);
            }

        } else {
            closeMask.setVisibility(GONE);
            closeReasonView.setVisibility(GONE);
            numPicker.setEnabled(true);
            checkBox.setEnabled(true);
        }

        // Quantity is limited to 1..99 and starts at the model's number, parsed as an integer.
        numPicker.setMinValue(1);
        numPicker.setMaxValue(99);
        numPicker.setValue(Integer.parseInt(model.number));
        // Tapping the image opens the stock detail page; the double-click check keeps quick
        // repeated taps from opening it twice.
        stockImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isDoubleClick()) {
                    TS2Act.toStockDetail(getContext(), model.getStock_id(), data.sku_source, data.sku_source_arg);
                }
            }
        });
    }

}
