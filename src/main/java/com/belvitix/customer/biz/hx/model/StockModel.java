/*
 * Builds a holder for a price, title and order id from the string attributes of an EaseMob chat
 * message, and exposes them through read-only getters.
 */
package com.belvitix.customer.biz.hx.model;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

public class StockModel {
	
	String price;
	String title;
	String orderId;
	
	public String getPrice(){
		return price;
	}
	
	public String getTitle(){
		return title;
	}
	
	public String getOrderId(){
		return orderId;
	}
	
	public static StockModel fromMessage(Context mContext,EMMessage message){
		StockModel stockModel = new StockModel();
		// If an attribute lookup throws, the remaining assignments are skipped and those fields
		// stay null, but a model is still returned; mContext is never read.
		try {
			stockModel.price=message.getStringAttribute("goodPrice");
			stockModel.title=message.getStringAttribute("goodTitle");
			stockModel.orderId=message.getStringAttribute("order_id");
		} catch (EaseMobException e) {
			
		}
		return stockModel;
	}
}
