/*
 * Number picker listener that refreshes the popup's price text whenever the chosen quantity
 * changes, passing the new count and the stored prices to updatePrice.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.view.View;

import com.ixronex.view.MGNumPicker;
import com.brivazo.hotpatch.BreakPreverified;

class SKUPopWindow$3 implements MGNumPicker.OnPickerNumberChangeListener {
    final SKUPopWindow popWindow;

    SKUPopWindow$3(SKUPopWindow popWindow) {
        this.popWindow = popWindow;
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }

    @Override
    public void onNumberChanged(View view, boolean isUp, int num) {
        // Both prices are read at each change, so the values most recently stored by bindData are
        // used.
        popWindow.updatePrice(num, popWindow.originalPrice, popWindow.price);
    }
}
