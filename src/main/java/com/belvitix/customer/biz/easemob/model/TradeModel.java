/*
 * Turns a chat message into a trade card. parase first takes a text digest and the send time from
 * the message, then reads four optional string attributes, each in its own try so a missing one
 * leaves only that field null. Getters return the stored values, and the image getter builds a
 * full URL from the stored path.
 */
package com.belvitix.customer.biz.easemob.model;

import android.content.Context;

import com.belvitix.customer.biz.hx.CommonUtils;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

public class TradeModel {
    String message;
    String order_id;
    String stock_imgeUrl;
    String trade_title;
    String jumpURL;
    long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return order_id;
    }

    public String getStockImgeUrl() {
        // Only the path is stored; this prepends a fixed host when a path is present.
        return stock_imgeUrl == null ? null : "http://img.example" + stock_imgeUrl;
    }

    public String getTradeTitle() {
        return trade_title;
    }

    public String getJumpURL() {
        return jumpURL;
    }

    public static TradeModel parase(Context ctx, EMMessage message) {
        TradeModel tradeModel = new TradeModel();
        // Digest and timestamp are read outside any try, so they are set for every message that
        // parses; only the attribute reads fail quietly.
        tradeModel.message = CommonUtils.getMessageDigest(message, ctx);
        tradeModel.timestamp = message.getMsgTime();
        try {
            tradeModel.order_id = message.getStringAttribute("order_id");
        } catch (EaseMobException e) {

        }

        try {
            // The attribute key is spelled stock_imageUrl, unlike the field name, so renaming the
            // field must keep the key exactly as it is sent.
            tradeModel.stock_imgeUrl = message.getStringAttribute("stock_imageUrl");
        } catch (EaseMobException e) {

        }
        try {
            tradeModel.trade_title = message.getStringAttribute("trade_title");
        } catch (EaseMobException e) {

        }

        try {
            tradeModel.jumpURL = message.getStringAttribute("jumpURL");
        } catch (EaseMobException e) {

        }
        return tradeModel;
    }
}
