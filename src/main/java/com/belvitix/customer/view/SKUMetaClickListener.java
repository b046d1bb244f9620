/*
 * Handles taps on an SKUMetaView value chip. It clears every chip's selected state, selects the
 * chip mapped to the tapped view's tag, records that chip as selectedView, and reports the meta
 * name and value to the change listener when both the listener and meta are set.
 */
package com.belvitix.customer.view;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

class SKUMetaClickListener implements View.OnClickListener {
    final SKUMetaView owner;

    SKUMetaClickListener(SKUMetaView view){
        owner=view;
    }

    public void onClick(View v) {
        for (Map.Entry<String, TextView> entry : owner.valueViews.entrySet()) {
            entry.getValue().setSelected(false);
        }
        String value = (String) v.getTag();
        // With duplicate values the map holds only the last chip for that value, so tapping an
        // earlier duplicate selects the later chip.
        owner.valueViews.get(value).setSelected(true);
        owner.selectedView = owner.valueViews.get(value);

        if (owner.changeListener != null && owner.meta != null) {
            owner.changeListener.onSkuChanged(owner.meta.getMeta(), value);
        }
    }
}
