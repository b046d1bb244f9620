/*
 * Holds a WeChat pay query response; getResult never returns null, and Result wraps its token in a
 * fresh CheckOutData for the caller.
 */
package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;
import com.brivazo.mgjpaysdk.pay.third.wechat.WeChatToken;

public class QueryWechatPayResultData extends MGBaseData {
	private Result result;

	public Result getResult() {
		if (result == null) {
			result = new Result();
		}

		return result;
	}

	public static class Result {
		public boolean status;// 微信支付结果
		private WeChatToken weChatToken;// 调起微信支付参数

		public CheckOutData getCheckoutDataPacket() {
			// An absent token is replaced by an empty one, so the packet never carries a null
			// token.
			if (weChatToken == null) {
				weChatToken = new WeChatToken();
			}

			CheckOutData data = new CheckOutData();
			data.getResult().weChatToken = weChatToken;
			return data;
		}
	}
}
