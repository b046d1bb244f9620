/*
 * Turns each trade call's arguments into a string parameter map and passes it, with an endpoint
 * path and the expected response class, to the shared APIHelper instance, which reports the parsed
 * result to the caller's callback. Cart add goes out as a post, while list and search go out as
 * gets.
 */
package com.jalvatro.bizcommon.commonapi.order;

import android.text.TextUtils;

import com.jalvatro.bizcommon.commonapi.order.resp.ShowOrderListResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.HashMap;

public class TsTradeAPICommon implements ITradeAPICommon {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way in.
     */
    private static TsTradeAPICommon ourInstance = new TsTradeAPICommon();

    public static TsTradeAPICommon getInstance() {
        return ourInstance;
    }

    private TsTradeAPICommon() {
    }

    @Override
    public void tradeCart_add(Class clazzTag, String stockAmountId, String num, int skuSource, String skuSourceArg, HttpCallBackBiz<BaseResp> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_amount_id", stockAmountId);
        params.put("num", num);
        // Numbers become strings through + "", so skuSource 3 is sent as "3".
        params.put("sku_source", skuSource + "");
        params.put("sku_source_arg", skuSourceArg);
        APIHelper.getInstance().post3(clazzTag, "/user/TradeCart/add", params, BaseResp.class, callBack);
    }

    @Override
    public void order_list(Class clazzTag, int pageId, String status, HttpCallBackBiz<ShowOrderListResp> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageId", pageId + "");
        // A null status is sent as the text "null", because string concatenation never yields
        // null.
        params.put("status", status + "");
        // Only the exact value "success" adds ordershare=1; the status itself is sent either way.
        if ("success".equals(status)) {
            params.put("ordershare", "1");
        }
        APIHelper.getInstance().get3(clazzTag, "/user/order/listNew", params, ShowOrderListResp.class, callBack);
    }

    @Override
    public void order_search(Class clazzTag, int pageId, String keyword, String status, HttpCallBackBiz<ShowOrderListResp> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageId", pageId + "");
        params.put("kw", keyword + "");
        if ("success".equals(status)) {
            params.put("status", status + "");
            params.put("type", "share");
        } else if (!TextUtils.isEmpty(status)) {
            params.put("status", status + "");
        }
        APIHelper.getInstance().get3(clazzTag, "/user/order/orderSearch", params, ShowOrderListResp.class, callBack);
    }

}
