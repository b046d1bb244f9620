/*
 * Requests a buyer's current time from the IM server. getInstance lazily creates one shared
 * instance. reqBuyerCurrTime puts the buyer id in a parameter map and posts it through APIHelper,
 * passing BuyerTimeResp.class as the reply type along with the callback.
 */
package com.jalvatro.module.im.api;

import com.jalvatro.module.im.api.resp.BuyerTimeResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class TsImApi {
    private static TsImApi api;

    private TsImApi() {

    }

    public static TsImApi getInstance() {
        if (api == null) {
            api = new TsImApi();
        }
        return api;
    }

    public void reqBuyerCurrTime(Class classOwner,String buyerId, HttpCallBackBiz<BuyerTimeResp> iBaseHttpCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("buyerId", buyerId);


        APIHelper.getInstance().post3(classOwner, "/v5/im/buyerCurrTime", map, BuyerTimeResp.class, iBaseHttpCallBack);
    }

}
