/*
 * Index data for the cashier desk: an order description, a final price, a notice and a list of
 * bound cards. Each getter creates an empty value on first access and stores it, so callers never
 * see null.
 */
package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

import java.util.ArrayList;

public class UpIndexData extends MGBaseData {

	private Result result;

	public UpIndexData() {

	}

	public Result getResult() {
		if (result == null) {
			result = new Result();
		}
		return result;
	}

	/**
	 * Result is an inner, non-static class, so creating it needs an enclosing UpIndexData, which
	 * getResult supplies.
	 */
	public class Result {
		private String orderDesc;
		private String finalPrice;
		private String notice;
		private ArrayList<BankCardItem> bindList;

		public Result() {
		}

		public String getOrderDesc() {
			if (orderDesc == null) {
				orderDesc = "";
			}
			return orderDesc;
		}

		public String getFinalPrice() {
			if (finalPrice == null) {
				finalPrice = "";
			}
			return finalPrice;
		}

		public String getNotice() {
			if (notice == null) {
				notice = "";
			}
			return notice;
		}

		public ArrayList<BankCardItem> getBindList() {
			if (bindList == null) {
				bindList = new ArrayList<BankCardItem>();
			}
			return bindList;
		}

	}
}
