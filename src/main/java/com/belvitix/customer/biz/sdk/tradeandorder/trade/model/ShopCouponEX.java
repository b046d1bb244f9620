package com.belvitix.customer.biz.sdk.tradeandorder.trade.model;

import java.io.Serializable;

/**
 * A shop coupon offered for one seller of the order being confirmed: its id, the amount it takes off,
 * its description and validity (seconds), and whether the buyer has it chosen.
 */
public class ShopCouponEX implements Serializable {
    public String id;
    public String discount_off;
    public String desc;
    public long start_time;
    public long end_time;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
