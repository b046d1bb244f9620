/*
 * Builds a read-only trade card from a chat message: digest text and send time, plus four optional
 * string extension attributes. An attribute that cannot be read leaves its field null. The image
 * URL is kept relative and only gets the image host prefix when it is read.
 */
package com.belvitix.customer.biz.hx.model;

import android.content.Context;

import com.belvitix.customer.biz.hx.CommonUtils;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

public class TradeModel {
	/**
	 * message content
	 */
	String messageContent;
	/**
	 * message time
	 */
	long msgTime;
	/**
	 * 以下字段为消息中的扩展属性，所有都为string类型
	 */
	String orderId;
	String stockImageUrl;
	String tradeTitle;
	String jumpUrl;

	public long getMsgTime() {
		return msgTime;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getStockImageUrl() {
		if (stockImageUrl == null) {
			return null;
		}
		// Example: host "h/" and stored "a.jpg" give "h/a.jpg". The null check above keeps a
		// missing image null instead of becoming the host followed by "null".
		return TSPreferenceManager.getInstance().getImageHost() + stockImageUrl;
	}

	public String getTradeTitle() {
		return tradeTitle;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	/**
	 * 从消息中抽取出trade model
	 */
	static public TradeModel fromMessage(Context context, EMMessage message) {
		TradeModel trade = new TradeModel();
		trade.messageContent = CommonUtils.getMessageDigest(message, context);
		trade.msgTime = message.getMsgTime();

		// Each attribute has its own try, so an EaseMobException on one attribute does not skip
		// the ones after it.
		try {
			trade.orderId = message.getStringAttribute("order_id");
		} catch (EaseMobException e) {
		}
		try {
			trade.stockImageUrl = message.getStringAttribute("stock_imageUrl");
		} catch (EaseMobException e) {
		}
		try {
			trade.tradeTitle = message.getStringAttribute("trade_title");
		} catch (EaseMobException e) {
		}
		try {
			trade.jumpUrl = message.getStringAttribute("jumpURL");
		} catch (EaseMobException e) {
		}
		return trade;
	}
}
