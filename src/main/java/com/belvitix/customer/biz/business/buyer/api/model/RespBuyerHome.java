/*
 * Models the response for a buyer's home page: the shared base response plus an rst payload
 * holding the buyer's info, banners, coupons, shop activity and window stock items. The nested
 * holders are plain serializable field bags with public fields and empty constructors, filled from
 * the server's keys.
 */
package com.belvitix.customer.biz.business.buyer.api.model;

import com.jalvatro.bizcommon.commonapi.modle.BuyerCoupon;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.ShopActivityModel;
import com.jalvatro.bizcommon.commonapi.modle.StoreTag;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class RespBuyerHome extends BaseResp{
	public Rst rst;
	
	public RespBuyerHome() {
	}

	public static class Rst implements Serializable {

		public BuyerHomeInfo buyerInfo;
		public ArrayList<BuyerBanner> buyerBannerList;
		public ArrayList<BuyerCoupon> shopCouponList;
		public ShopActivityModel shopActivity;
		public ArrayList<StockModelTemp> windowStock;
		public int showHomePage;

		public Rst() {
		}

	}

	public static class BuyerBanner implements Serializable {
		public int id;
		public String url;
		public String image;
		public int width;
		public int height;
		
		public BuyerBanner() {
		}
	}

	/**
	 * Adds brand authorization tags to the shared buyer info fields.
	 */
	public static class BuyerHomeInfo extends BuyerInfoModel {
		public ArrayList<StoreTag> brand_warrant; // 品牌授权
		public BuyerHomeInfo() {
		}

	}

	public static class StockModelTemp implements Serializable {
		public String img;
		public String id;
		/**
		 * Prices and sales are kept as the strings sent, not parsed.
		 */
		public String priceout;
		public String original_price;
		public String name;
		public String amounts; // 销量
		
		public StockModelTemp() {
		}
	}

}
