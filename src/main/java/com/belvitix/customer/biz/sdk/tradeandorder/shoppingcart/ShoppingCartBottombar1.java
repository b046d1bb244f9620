/*
 * Runs the shopping cart's bottom bar: the price total for selected items, a select-all toggle and
 * a button that settles or deletes. `setShoppingAdapter` registers this bar as the adapter's
 * selection listener, so every selection change recomputes the total, counts, select-all state and
 * button label. Outside edit mode the items are also forwarded to the mediator. A chosen coupon
 * lowers the shown price and stores its id, which settling copies into the order parameters.
 * `setMediator` must be called before selections change outside edit mode, because the mediator is
 * used without a null check.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.MyOrderModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.OrderPreAddParams;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartListActivityItem;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartListBuyerItem;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.Mediator;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.ShopcardData;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.ShoppingAdapter;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.ShoppingAdapter.onUserSelectedInfoChangedListener;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.manager.TSEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车页面底部
 */
public class ShoppingCartBottombar1 extends LinearLayout implements onUserSelectedInfoChangedListener {

    /**
     * Set by onCouponSelected, and empty when no coupon is applied; stays null until the first
     * coupon callback and is copied into the order params on settle.
     */
    String couponId;
    boolean editMode;// 是否处于编辑状态
    Mediator mediator;// 结合器
    ShoppingAdapter adapter;
    Button settleButton;// 结算按钮
    ImageView selectAllBox;// 全选
    TextView sumPriceText;// 总价
    View settleArea;
    /**
     * Two fixed decimals, e.g. 12.5 is shown as "12.50".
     */
    DecimalFormat priceFormat;

    public ShoppingCartBottombar1(Context context) {
        super(context);
        initView(context);
    }

    public ShoppingCartBottombar1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShoppingCartBottombar1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setMediator(Mediator mediator) {
        this.mediator = mediator;
    }

    /**
     * All three constructors end here, so every instance inflates the same layout and wiring.
     */
    private void initView(final Context context) {
        inflate(context, R.layout.cart_bottombar1, this);
        selectAllBox = (ImageView) findViewById(R.id.selectAll);
        settleArea = findViewById(R.id.settleArea);
        sumPriceText = (TextView) findViewById(R.id.sumPrice);
        settleButton = (Button) findViewById(R.id.settle);
        selectAllBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MGVegetaGlass.instance().event("100000108");
                // The box is flipped here, but selectAllItems then re-derives it through
                // onUserSelectedInfoChanged, so on a cart with 0 items it ends up unselected
                // again.
                if (selectAllBox.isSelected()) {
                    selectAllBox.setSelected(false);
                    selectAllItems(false);
                } else {
                    selectAllBox.setSelected(true);
                    selectAllItems(true);
                }
            }
        });
        priceFormat = new DecimalFormat("0.00");
        settleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an adapter or cart data the button does nothing.
                if (adapter != null && adapter.getShopcardData() != null) {
                    ShopcardData shopcardData = adapter.getShopcardData();
                    final OrderPreAddParams orderPreAddParams = shopcardData.getOrderParams();
                    // With no selected SKUs there is nothing to order or delete, so neither branch
                    // runs.
                    if (orderPreAddParams.getSku_info() == null || orderPreAddParams.getSku_info().isEmpty()) {
                        return;
                    }
                    if (!editMode) {
                        orderPreAddParams.setCoupon_id(couponId);
                        TS2ActTrade.jumpOrderConfirm(getContext(), orderPreAddParams);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("stockid", shopcardData.confirmStockIds);
                        CollectUserData.collectEvent(context, "10069", "去结算", map);
                        MGVegetaGlass.instance().event("100000109");
                    } else {
                        ((BaseAct) getContext()).showDialog("确认删除？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                TsOrderApi.getInstance().tradeCart_del(getContext().getClass(),
                                        orderPreAddParams.getTrade_cart_ids(), orderPreAddParams.getTrade_cart_stock_amount_ids(), null);
                                removeItemsByIds(orderPreAddParams.getTrade_cart_ids());
                                ArrayList<CartListBuyerItem> buyerItems = adapter.getBuyerItems();
                                onUserSelectedInfoChanged(buyerItems);
                                TSEvent.getBus().post(new Intent("scroll_to_top"));
                            }
                        }, null);
                    }
                }
            }
        });
    }

    /**
     * ids is comma-separated and matched exactly against each SKU id, e.g. "3,7" removes SKUs "3"
     * and "7" from every activity group of every buyer; an id with a space, such as " 7", would
     * not match. Emptied groups and buyers stay in the list.
     */
    private void removeItemsByIds(String ids) {
        if (adapter != null) {
            ArrayList<CartListBuyerItem> buyerItems = adapter.getBuyerItems();
            if (!ArrayUtils.isListEmpty(buyerItems)) {
                List<String> strings = Arrays.asList(ids.split(","));
                for (CartListBuyerItem item : buyerItems) {
                    for (CartListActivityItem i : item.activity_sku_list) {
                        // An explicit Iterator is used because removing from the list inside a
                        // for-each loop would throw ConcurrentModificationException.
                        for (Iterator<MyOrderModel> iterator = i.sku_info.iterator(); iterator.hasNext(); ) {
                            MyOrderModel orderModel = iterator.next();
                            if (strings.contains(orderModel.id)) {
                                iterator.remove();
                            }
                        }
                    }
                }
                // The pruned list is handed back so the adapter shows the removals.
                adapter.setCartItems(buyerItems);
            }
        }
    }

    /**
     * 设置状态
     *
     * @param editMode 是否是编辑状态
     */
    public void setEditMode(boolean editMode) {
        // editMode is assigned first so that selectAllItems, through onUserSelectedInfoChanged,
        // already uses the new mode's label and skips the mediator when entering edit mode.
        this.editMode = editMode;
        selectAllItems(false);
        setmCbSelectAll(false);
        // The labels are reset to a count of 0 because every selection was just cleared; the price
        // area is hidden while deleting.
        if (!editMode) {
            settleButton.setText("去结算(0)");
            settleArea.setVisibility(VISIBLE);
        } else {
            settleButton.setText("删除(0)");
            settleArea.setVisibility(GONE);
        }
    }

    /**
     * The state change, totals and listener update apply only when cart data exists, but the list
     * is redrawn either way.
     */
    private void selectAllItems(boolean selects) {
        if (adapter != null) {
            ArrayList<CartListBuyerItem> items = adapter.getBuyerItems();
            ShopcardData shopcardData = adapter.getShopcardData();
            if (shopcardData != null) {
                shopcardData.allStatusChange(selects);
                setSumPrice(items);
                onUserSelectedInfoChanged(items);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setShoppingAdapter(ShoppingAdapter adapter) {
        this.adapter = adapter;
        // From here on, selection changes in the list call onUserSelectedInfoChanged on this bar.
        adapter.setUserSelectedInfoChangedListener(this);
    }

    @Override
    public void onUserSelectedInfoChanged(ArrayList<CartListBuyerItem> items) {
        if (items != null) {
            setSumPrice(items);
            int count = countSelected(items);
            // Checked only when every item is selected and there is at least one, e.g. 3 of 3 is
            // checked while 2 of 3 or 0 of 0 is unchecked.
            if (count != countAll(items) || count == 0) {
                selectAllBox.setSelected(false);
            } else {
                selectAllBox.setSelected(true);
            }
            if (editMode) {
                settleButton.setText(String.format("删除(%s)", count));
            } else {
                settleButton.setText(String.format("去结算(%s)", count));
            }
            if (!editMode) {
                // Not null-checked, so a mediator must be set before selections change outside
                // edit mode.
                mediator.updateItems(items);
            }
        }
    }

    /**
     * The base price is the adapter's full selected total, with no earlier coupon applied.
     * couponId is cleared first so that a deselected or null coupon removes the discount. E.g.
     * 58.5 with value "10" shows ¥48.50. Integer.valueOf throws NumberFormatException for a value
     * such as "10.5".
     */
    public void onCouponSelected(CouponModel coupon) {
        double price = calcTotalPrice(null).doubleValue();
        int discount = 0;
        couponId = "";
        if (coupon != null) {
            if (!TextUtils.isEmpty(coupon.getCoupon_id())) {
                if (coupon.selected) {
                    couponId = coupon.getCoupon_id();
                    discount = Integer.valueOf(coupon.getValue());
                }
            }
        }
        setSumPrice(price - discount);
    }

    public void setSumPrice(double price) {
        ArrayList<CartListBuyerItem> items = null;
        if (adapter != null) {
            items = adapter.getBuyerItems();
        }
        // A discount larger than the price is clamped, so the display never goes below ¥0.00.
        double sum = price <= 0 ? 0 : price;
        sumPriceText.setText("¥" + priceFormat.format(sum));
        // The button is pink only while at least one item is selected, otherwise grey.
        if (items != null && countSelected(items) > 0) {
            settleButton.setBackgroundColor(Utils.getColor(R.color.cart_pink));
        } else {
            settleButton.setBackgroundColor(Utils.getColor(R.color.cart_gary));
        }
    }

    /**
     * Recomputes the price from items; passing null falls back to the adapter's list, and with no
     * items the total is 0.
     */
    public void setSumPrice(ArrayList<CartListBuyerItem> items) {
        if (adapter != null && items == null) {
            items = adapter.getBuyerItems();
        }
        Double sum = 0.0;
        if (items != null) {
            sum = calcTotalPrice(items);
        }
        if (sum <= 0) {
            sum = 0.0;
        }
        sumPriceText.setText("¥" + priceFormat.format(sum));
        if (items != null && countSelected(items) > 0) {
            settleButton.setBackgroundColor(Utils.getColor(R.color.cart_pink));
        } else {
            settleButton.setBackgroundColor(Utils.getColor(R.color.cart_gary));
        }
    }

    /**
     * Sums getSumPrice of each buyer entry; null items fall back to the adapter's list, and with
     * no adapter or no items the total is 0.0.
     */
    private Double calcTotalPrice(ArrayList<CartListBuyerItem> items) {
        if (adapter != null && items == null) {
            items = adapter.getBuyerItems();
        }
        Double sum = 0.0;
        if (!ArrayUtils.isListEmpty(items)) {
            for (CartListBuyerItem item : items) {
                sum += item.getSumPrice();
            }
        }
        return sum;
    }

    /**
     * Sums getSumSeleceNum over the buyer entries; this is the count shown on the button label.
     */
    private int countSelected(ArrayList<CartListBuyerItem> items) {
        if (adapter != null && items == null) {
            items = adapter.getBuyerItems();
        }
        int count = 0;
        if (!ArrayUtils.isListEmpty(items)) {
            for (CartListBuyerItem item : items) {
                count += item.getSumSeleceNum();
            }
        }
        return count;
    }

    /**
     * Sums getSumNum over the buyer entries; it is compared with countSelected to set the
     * select-all box.
     */
    private int countAll(ArrayList<CartListBuyerItem> items) {
        if (adapter != null && items == null) {
            items = adapter.getBuyerItems();
        }
        int count = 0;
        if (!ArrayUtils.isListEmpty(items)) {
            for (CartListBuyerItem item : items) {
                count += item.getSumNum();
            }
        }
        return count;
    }

    /**
     * Recalculates the price from the adapter's current items.
     */
    public void setSumPrice() {
        setSumPrice(null);
    }

    /**
     * Greys the button, disables select-all and zeroes the price; the button label and couponId
     * are left unchanged.
     */
    public void setEmptyStatus() {
        settleButton.setBackgroundColor(Utils.getColor(R.color.cart_gary));
        setCbSelectEnable(false);
        sumPriceText.setText("¥0.00");
    }

    public void setmCbSelectAll(Boolean bool) {
        selectAllBox.setSelected(bool);
    }

    public void setCbSelectEnable(Boolean bool) {
        selectAllBox.setEnabled(bool);
    }
}
