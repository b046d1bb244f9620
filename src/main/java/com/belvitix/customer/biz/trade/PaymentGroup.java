package com.belvitix.customer.biz.trade;

import java.util.ArrayList;
import java.util.List;

/**
 * The old cashier's pay channels, of which one is selected: selecting one clears the others'
 * check marks.
 */
public class PaymentGroup {

    private final List<PaymentItem> items = new ArrayList<PaymentItem>();
    private PaymentItem selected;

    public void addItem(PaymentItem item) {
        items.add(item);
    }

    /** Selects the channel with this key; an unknown key leaves the selection as it was. */
    public void select(String key) {
        for (PaymentItem item : items) {
            if (item.getKey().equals(key)) {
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
