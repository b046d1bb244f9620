/*
 * Shared click handler for every value chip of one SKUMetaView. It clears the selected state of
 * all chips, selects the tapped one and records it as selectedTv. It then tells the view's
 * changeListener which value of which group was chosen.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.view.View;
import android.widget.TextView;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.Map;

class SKUMetaView$SKUMetaClickListener implements View.OnClickListener {
    final SKUMetaView metaView;

    SKUMetaView$SKUMetaClickListener(SKUMetaView metaView) {
        this.metaView = metaView;
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }

    @Override
    public void onClick(View view) {
        for (Map.Entry<String, TextView> entry : metaView.valueViews.entrySet()) {
            entry.getValue().setSelected(false);
        }
        // The tag is the value string set in SKUMetaView.setData and is the key into valueViews;
        // with duplicate values the map holds the last chip, so tapping an earlier duplicate
        // selects the later one.
        String currTag = (String) view.getTag();
        metaView.valueViews.get(currTag).setSelected(true);
        metaView.selectedTv = metaView.valueViews.get(currTag);
        // Nothing is reported when either the listener or the meta is missing, but the selection
        // still changes.
        if (metaView.changeListener != null && metaView.meta != null) {
            metaView.changeListener.onSkuChanged(metaView.meta.getMeta(), currTag);
        }
    }
}
