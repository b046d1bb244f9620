/*
 * Keeps the cart footer in step with its seller groups through a two-way observer link.
 * addSkuGroup makes each group an observer of this bar and this bar an observer of the group;
 * clearSkuGroups undoes both links before emptying the list. Select-all goes to the groups as an
 * Intent, and group changes come back through onChanged, which recomputes the select-all mark and
 * the total. Checkout gathers the selected stock params of all groups and opens the order
 * confirmation page, logging the stock ids.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.trade.OrderConfirmAct;
import com.belvitix.customer.biz.trade.OrderPreAddParams;
import com.belvitix.customer.util.Utils;
import com.belvitix.users.analysis.CollectUserData;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Footer of the cart built from SkuGroupViews (ui.ShoppingCartFragment): select-all, the total of
 * the selected items and checkout. Each group it is given observes it (select-all reaches the
 * groups as "action_shopping_cart_changed") and is observed by it ("action_sku_group_changed" when
 * an item's selection changes, so the total and select-all follow).
 */
public class ShoppingCartBottombar extends ObservableLinearLayout implements TsObserver {
    ImageView selectAllView;
    TextView sumPriceView;
    Button checkoutButton;
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * The groups in cart order. Checkout, the total and the select-all mark all loop over this
     * list, so a group counts only once it has been added through addSkuGroup.
     */
    final ArrayList<SkuGroupView> skuGroups = new ArrayList<SkuGroupView>();

    public ShoppingCartBottombar(Context context) {
        super(context);
        init(context);
    }

    public ShoppingCartBottombar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        View.inflate(context, R.layout.layout_shopping_cart_bottombar, this);
        selectAllView = (ImageView) findViewById(R.id.selectAll);
        sumPriceView = (TextView) findViewById(R.id.sumPrice);
        checkoutButton = (Button) findViewById(R.id.checkout);

        selectAllView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the current selected state, and this is the
                // value the groups are told to apply.
                boolean checked = !selectAllView.isSelected();
                selectAllView.setSelected(checked);
                // notifyObservers does nothing unless setChanged was called first, so without this
                // line the Intent would never reach the groups.
                setChanged();
                notifyObservers(new Intent("action_shopping_cart_changed").putExtra("isChecked", checked));
                // Notification runs synchronously, so by this point every group has applied the
                // new state and the total reflects it.
                setSumPrice();
            }
        });

        checkoutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<StockParam> stocks = new ArrayList<StockParam>();
                StringBuilder stockIds = new StringBuilder();
                for (SkuGroupView group : skuGroups) {
                    stocks.addAll(group.getOrderParams());
                    // Each group's ids are appended as the group returns them; no separator is
                    // added here.
                    stockIds.append(group.getStockIds());
                }
                // Nothing selected: a toast instead of the confirmation page.
                if (stocks.isEmpty()) {
                    Utils.showToast(getContext(), getContext().getString(R.string.shopping_checkout_alert));
                } else {
                    OrderPreAddParams params = new OrderPreAddParams();
                    params.setSku_info(stocks);
                    OrderConfirmAct.start(getContext(), params);
                    HashMap<String, String> p = new HashMap<String, String>();
                    p.put("stockid", stockIds.toString());
                    CollectUserData.trackWithUser(context, "10069", "去结算", p);
                }
            }
        });
    }

    /** Adds a seller's group to the cart this bar totals; a cart with goods can be selected whole again. */
    public void addSkuGroup(SkuGroupView group) {
        skuGroups.add(group);
        addObserver(group);
        group.addObserver(this);
        selectAllView.setEnabled(true);
    }

    public void clearSkuGroups() {
        for (SkuGroupView group : skuGroups) {
            deleteObserver(group);
            group.deleteObserver(this);
        }
        // The observer links are removed before the list is cleared, so a dropped group no longer
        // hears select-all and no longer updates this bar.
        skuGroups.clear();
    }

    @Override
    public void onChanged(ObservableLinearLayout observer, Object obj) {
        Intent intent = (Intent) obj;
        if ("action_sku_group_changed".equals(intent.getAction())) {
            // Starts as true only when there is at least one group, so an empty cart never shows
            // select-all as checked; any group that is not fully selected turns it off.
            boolean allChecked = !skuGroups.isEmpty();
            for (SkuGroupView group : skuGroups) {
                if (!group.isSelectAllChecked()) {
                    allChecked = false;
                }
            }
            selectAllView.setSelected(allChecked);
            setSumPrice();
        }
    }

    /** Shows the total of the selected items (in cents: 12345 shows as ￥123.45). */
    public void setSumPrice() {
        int total = 0;
        boolean anySelected = false;
        for (SkuGroupView group : skuGroups) {
            total += group.getGroupSumPrice();
            // A group counts as selected when it returns at least one order param; this decides
            // between the active and the greyed checkout background.
            if (!group.getOrderParams().isEmpty()) {
                anySelected = true;
            }
        }
        sumPriceView.setText("￥" + priceFormat.format(total / 100.0f));
        checkoutButton.setBackgroundResource(anySelected ? R.drawable.checkout_btn_bg_selector : R.drawable.checkout_btn_un_click);
    }

    /** Greys out checkout and disables select-all, e.g. for an empty cart. */
    public void setEmptyStatus() {
        checkoutButton.setBackgroundResource(R.drawable.checkout_btn_un_click);
        selectAllView.setEnabled(false);
    }

    public void setmCbSelectAll(Boolean isCheck) {
        selectAllView.setSelected(isCheck);
    }
}
