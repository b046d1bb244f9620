/*
 * Where the SKU window was opened for; showFrom stores it, and onClick hands it to the buy
 * listener unless the clicked view's tag holds one.
 */
package com.belvitix.customer.biz.business.stock.view;

import com.brivazo.hotpatch.BreakPreverified;

public enum SKUPopWindow$From {
    ShoppingCart, Buy;

    private SKUPopWindow$From() {
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
