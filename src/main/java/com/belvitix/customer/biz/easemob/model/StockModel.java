package com.belvitix.customer.biz.easemob.model;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

/**
 * Chat-message payload for a stock card. Fields stay null for any attribute the message lacks.
 */
public class StockModel {
    String goodPrice;
    String goodTitle;
    String goodUrl;

    public String getGoodPrice() {
        return goodPrice;
    }

    public String getGoodTitle() {
        return goodTitle;
    }

    public String getGoodUrl() {
        return goodUrl;
    }

    public static StockModel parase(Context ctx, EMMessage message) {
        StockModel model = new StockModel();

        // One try covers all three reads, so a missing attribute leaves it and every later field
        // null.
        try {
            model.goodPrice = message.getStringAttribute("goodPrice");
            model.goodTitle = message.getStringAttribute("goodTitle");
            model.goodUrl = message.getStringAttribute("order_id");
        } catch (EaseMobException e) {
        }
        return model;
    }
}
