package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;
import com.brivazo.mgjpaysdk.pay.third.wechat.WeChatToken;

/**
 * Answer to a third-party pay order: what the WeChat or Alipay SDK needs to pay it.
 */
public class CheckOutData extends MGBaseData {
    private Result result;

    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    public static class Result {
        /** parameters of the WeChat pay request */
        public WeChatToken weChatToken;
        /** the signed Alipay order string */
        public String aliPayToken;
    }
}
