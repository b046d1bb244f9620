/*
 * Payment response: rst holds a return code and message plus app id, nonce, package, prepay id,
 * timestamp, sign and partner id, all read-only strings except the int retcode.
 */
package com.belvitix.customer.api.resp;

import com.google.gson.annotations.SerializedName;

public class WxPayResp extends BaseResp {
	WxPayModel rst;

	public WxPayModel getRst() {
		return rst;
	}

	public class WxPayModel {

		int retcode;
		String retmsg;
		String appid;
		String noncestr;
		/**
		 * Because package is a Java keyword, the field is named package_s and mapped to that JSON
		 * key through Gson's SerializedName.
		 */
		@SerializedName("package")
		String package_s;
		String prepayid;
		String timestamp;
		String sign;
		String partnerid;

		public int getRetcode() {
			return retcode;
		}

		public String getRetmsg() {
			return retmsg;
		}

		public String getAppid() {
			return appid;
		}

		public String getNoncestr() {
			return noncestr;
		}

		public String getPackage_s() {
			return package_s;
		}

		public String getPrepayid() {
			return prepayid;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public String getSign() {
			return sign;
		}

		public String getPartnerid() {
			return partnerid;
		}


	}

}
