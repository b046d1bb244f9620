/*
 * Response holding a trade mark and an SMS channel description, whose getters lazily replace null
 * with an empty object or string.
 */
package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

public class TradeMarkData extends MGBaseData {
	private Result result;

	public TradeMarkData(Result result) {
		this.result = result;
		// Presets status code 1001 and its message, so status is never null on an instance built
		// through this constructor.
		this.status = new Status();
		this.status.code = 1001;
		this.status.msg = "正常";
	}

	public Result getResult() {
		if (result == null) {
			result = new Result();
		}
		return result;
	}

	public static class Result {
		private String tradeMark;
		private String smsChannel; //短信渠道描述
		public String getTradeMark() {
			if (tradeMark == null) {
				tradeMark = "";
			}
			return tradeMark;
		}
		
		public String getChannelDes(){
			if (smsChannel == null) {
				smsChannel = "";
			}
			return smsChannel;
		}
	}
}
