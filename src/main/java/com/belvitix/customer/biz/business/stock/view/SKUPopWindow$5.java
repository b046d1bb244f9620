/*
 * Reacts to a value change in any option group of SKUPopWindow. It joins the current selection of
 * every group into one key and looks for an in-stock model whose value matches it. A match sets
 * the quantity range, price, stock and weight text, and enables the buy button. No match puts the
 * window into the sold-out state and clears selectedModel.
 */
package com.belvitix.customer.biz.business.stock.view;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.SKUModel;

class SKUPopWindow$5 implements SKUMetaView$OnSKUChangeListener {
    final SKUPopWindow popWindow;

    SKUPopWindow$5(SKUPopWindow popWindow) {
        this.popWindow = popWindow;
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }

    @Override
    public void onSkuChanged(String meta, String value) {
        StringBuffer buffer = new StringBuffer();
        popWindow.skuContainer.getChildCount();
        // Groups are read in container order, which bindData makes the order of metas; for
        // example, "Red" and "M" give "Red\tM\t", trimmed to "Red\tM", and trim also drops tabs
        // left by unselected groups at either end.
        for (int i = 0; i < popWindow.skuContainer.getChildCount(); i++) {
            buffer.append(((SKUMetaView) popWindow.skuContainer.getChildAt(i)).getSelectValue()).append("\t");
        }
        String sku = buffer.toString().trim();
        boolean findModel = false;
        if (popWindow.models != null && popWindow.models.size() > 0) {
            for (SKUModel model : popWindow.models) {
                // The loop does not stop at a match, so when several models match, the last one
                // wins; a matching model with amount 0 counts as no match.
                if (sku.equals(model.getValue()) && model.getAmount() > 0) {
                    popWindow.numPicker.setMinValue(1);
                    // The upper limit is the smaller of stock and maxBuyCount: stock 8 with a
                    // limit of 5 gives 5, and stock 3 gives 3.
                    popWindow.numPicker.setMaxValue(model.getAmount() > popWindow.maxBuyCount ? popWindow.maxBuyCount : model.getAmount());
                    popWindow.numPicker.setValue(1);
                    popWindow.updatePrice(1, popWindow.originalPrice, popWindow.price);
                    popWindow.stockText.setText("库存" + model.getAmount() + "件");
                    popWindow.weightText.setText(model.getWeight());
                    // "确定" means confirm; enabling here undoes an earlier sold-out state.
                    popWindow.buyButton.setText("确定");
                    popWindow.buyButton.setEnabled(true);
                    popWindow.selectedModel = model;
                    findModel = true;
                }
            }
        }
        // Also reached while bindData preselects groups one by one, before the later groups have a
        // value.
        if (!findModel) {
            // Shows zero stock and "已售罄" (sold out); clearing selectedModel makes onClick show its
            // prompt instead of reporting an earlier SKU.
            popWindow.stockText.setText("库存0件");
            popWindow.weightText.setText("");
            popWindow.buyButton.setText("已售罄");
            popWindow.buyButton.setEnabled(false);
            popWindow.selectedModel = null;
        }
    }
}
