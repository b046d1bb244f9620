package com.belvitix.customer.biz.sdk.tradeandorder.trade.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * The cashier's pay channels, of which exactly one is selected: selecting one clears the others'
 * check marks.
 */
public class PaymentGroup {

    private final List<PaymentItem> items = new ArrayList<>();
    private PaymentItem selected;

    public void addItem(PaymentItem item) {
        items.add(item);
    }

    /** Selects the channel with this key; an unknown key leaves the selection as it was. */
    public void select(String channelCode) {
        for (PaymentItem item : items) {
            if (item.getChannelCode().equals(channelCode)) {
                selected = item;
                break;
            }
        }
        for (PaymentItem item : items) {
            item.setSelected(item == selected);
        }
    }

    public PaymentItem getSelected() {
        return selected;
    }
}
