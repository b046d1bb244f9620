/*
 * Names the four stock list sources, each with a string tag. The adapter picks its empty-state
 * image by constant.
 */
package com.belvitix.customer.biz.share.add;

public enum ShareAddStockSelectAdapter$StockListAdapterType {
		Myfavor("myfavor"),
		Bought("bought"),
		Search("search"),
		Cart("cart");

		public final String mType;

		ShareAddStockSelectAdapter$StockListAdapterType(String t){
			mType = t;
		}
	}
