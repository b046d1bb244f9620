/*
 * Holds a goods price, title and URL read from string attributes of a chat message: parase builds
 * a fresh instance for each message, and the getters return those fields, which stay null when the
 * matching attribute is absent.
 */
package com.belvitix.customer.biz.easemob.model;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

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

    /**
     * Always returns a new instance, even when the message carries none of the three attributes;
     * callers must handle any getter returning null.
     */
    public static StockModel parase(Context ctx, EMMessage message) {
        StockModel model = new StockModel();

        // Each read has its own try, so a missing attribute leaves only its own field
        // null.
        try {
            model.goodPrice = message.getStringAttribute("goodPrice");
        } catch (EaseMobException e) {
        }
        try {
            model.goodTitle = message.getStringAttribute("goodTitle");
        } catch (EaseMobException e) {
        }
        try {
            model.goodUrl = message.getStringAttribute("goodUrl");
        } catch (EaseMobException e) {
        }
        return model;
    }
}
