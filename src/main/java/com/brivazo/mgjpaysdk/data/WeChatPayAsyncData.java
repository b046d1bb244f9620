/*
 * Async WeChat pay reply carrying the token, a success flag, the polling interval and limit, and a
 * transaction id; getResult never returns null.
 */
package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;
import com.brivazo.mgjpaysdk.pay.third.wechat.WeChatToken;

/**
 * 功能：微信异步支付返回数据
 *
 */
public class WeChatPayAsyncData extends MGBaseData {
	
	private Result result;
	
	public Result getResult() {
		if (result == null) {
			result = new Result();
		}
		return result;
	}
	
	public class Result {
		public WeChatToken weChatToken;
		public boolean type;// true 返回支付成功，false 返回支付失败
		public double queryDelay;// 轮询的间隔 秒
		public double maxTime;// 微信异步过程中，轮询的最大时间 秒
		public String transId;
		
		public CheckOutData getCheckoutDataPacket() {
			if (weChatToken == null) {
				weChatToken = new WeChatToken();
			}
			
			CheckOutData data = new CheckOutData();
			data.getResult().weChatToken = weChatToken;
			return data;
		}
		
		/**
		 * If nothing overwrites them, a 1 s interval and a 5 s limit allow about five polls.
		 */
		public Result() {
			queryDelay = 1;
			maxTime = 5;
		}
	}
}
