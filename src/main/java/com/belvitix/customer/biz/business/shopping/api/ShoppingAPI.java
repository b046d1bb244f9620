/*
 * Wraps the shopping home page's server calls. Each method builds a map of query parameters and
 * passes it to APIHelper.get3, along with a path, the response class to parse into and the
 * caller's callback, tagged with the caller's Class. getInstance lazily creates one shared
 * ShoppingAPI. The object holds no other state, so its methods can be called in any order.
 */
package com.belvitix.customer.biz.business.shopping.api;

import com.belvitix.customer.biz.business.shopping.api.resp.HomeCategoryResp;
import com.belvitix.customer.biz.business.shopping.api.resp.HomeTopicList;
import com.belvitix.customer.biz.business.shopping.api.resp.PanicBuyingAmountRefreshResp;
import com.belvitix.customer.biz.business.shopping.api.resp.PanicBuyingResp;
import com.belvitix.customer.biz.business.shopping.api.resp.PopResp;
import com.belvitix.customer.biz.business.shopping.api.resp.RefreshAmountResp;
import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;
import java.util.Map;

public class ShoppingAPI {

    private static ShoppingAPI api;

    private ShoppingAPI() {
    }


    public static ShoppingAPI getInstance() {
        // The first call creates the instance, and later calls return that same instance.
        if (api == null) {
            api = new ShoppingAPI();
        }
        return api;
    }


    /**
     * 首页弹窗接口
     */
    public void pop(Class tag, String popId, HttpCallBackBiz<PopResp> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("popId", popId);
        APIHelper.getInstance().get3(tag, "/index/pop", params, PopResp.class, callBack);
    }


    /**
     * 获取秒杀活动列表
     */
    public void getSecKillList(Class tag, HttpCallBackBiz<PanicBuyingResp> callBack) {
        Map<String, String> paramters = new HashMap<>();
        // Sends the fixed parameter more=1; the caller supplies no parameters.
        paramters.put("more", "1");
        APIHelper.getInstance().get3(tag, "/v5/index/secKillList", paramters, PanicBuyingResp.class, callBack);
    }


    /**
     * 通过ID秒杀活动
     */
    public void getSecKillById(Class tag, String activityid, HttpCallBackBiz<PanicBuyingResp> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityid);
        APIHelper.getInstance().get3(tag, "/v5/index/secKill", params, PanicBuyingResp.class, callBack);
    }


    /**
     * 刷新某个活动商品的库存
     */
    public void refreshAmount(Class tag, String activityid, HttpCallBackBiz<PanicBuyingAmountRefreshResp> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityid);
        // Same endpoint and parameter as getHomeSeckillStock; only the response class used for
        // parsing differs.
        APIHelper.getInstance().get3(tag, "/v5/index/refreshAmount", params, PanicBuyingAmountRefreshResp.class, callBack);
    }


    /**
     * 首页初始化接口
     */
    public void getHomeInit(Class tag, Map<String, String> params, HttpCallBackBiz<RespHome> callBack) {
        // The caller's map is passed straight through, so the caller decides every query key.
        APIHelper.getInstance().get3(tag, "/v5/index/indexNew", params, RespHome.class, callBack);
    }


    /**
     * 获取首页专题列表
     */
    public void getHomeTopicList(Class tag, int page, String topicType, HttpCallBackBiz<HomeTopicList> callBack) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a decimal string, e.g. 2 becomes "2", under the key pageId.
        params.put("pageId", String.valueOf(page));
        params.put("type", topicType);
        APIHelper.getInstance().get3(tag, "/v5/index/hotBuy_v2", params, HomeTopicList.class, callBack);
    }


    /**
     * 获取分类栏目
     */
    public void getHomeCategoryList(Class tag, HttpCallBackBiz<HomeCategoryResp> callBack) {
        // Sends no parameter map, so this request carries no query values from the caller.
        APIHelper.getInstance().get3(tag, "/v5/index/category_v1", null, HomeCategoryResp.class, callBack);
    }

    /**
     * 获取秒杀的库存数量
     */
    public void getHomeSeckillStock(Class tag, String activityId, HttpCallBackBiz<RefreshAmountResp> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        // Hits the same endpoint with the same parameter as refreshAmount, but parses the reply
        // into RefreshAmountResp.
        APIHelper.getInstance().get3(tag, "/v5/index/refreshAmount", params, RefreshAmountResp.class, callBack);
    }

}
