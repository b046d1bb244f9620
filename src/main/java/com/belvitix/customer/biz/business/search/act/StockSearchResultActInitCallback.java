/*
 * Receives the first-page result for StockSearchResultAct, fills the views and adapter, and sends
 * the current keyword and filters to two statistics services. It also ends the page timing started
 * in onCreate.
 */
package com.belvitix.customer.biz.business.search.act;

import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.HashMap;

class StockSearchResultActInitCallback implements UICallBack {
    final StockSearchResultAct activity;
    final int loadMode;

    StockSearchResultActInitCallback(StockSearchResultAct activity, int i) {

        this.activity = activity;
        loadMode = i;
    }

    @Override
    public void onSuccess(Object resultObj) {
        handleResult((StockSearchResp) resultObj);
    }

    public void handleResult(StockSearchResp resp) {
        activity.refreshLayout.setRefreshing(false);
        // requestFinish runs even for an empty response, while dataHandleFinish below is reached
        // only with data. onFail calls neither.
        activity.pageTrack.requestFinish();
        if (resp == null || resp.rst == null) {
            ToastUtils.showToast(TSAppUtil.application, "获取数据失败");//显示错误信息
        } else {
            // Tracking is set before the data, using the event id chosen in onCreate, for example
            // 10016 for a keyword search.
            activity.resultAdapter.setTrack(activity.eventId, resp.rst.se_trans_id);
            StockSearchResp.Rst rst = resp.rst;
            // Only mode 0 fills the top view and indicator. Reloads from the event bus use 1 or 2
            // and leave them unchanged.
            if (loadMode == 0) {//首次加载
                activity.topView.setData(resp);
                activity.indicator.setData(resp);
            }
            activity.resultAdapter.setDatas(rst.stockList);
            activity.listView.setAdapter(activity.resultAdapter);
            // Load more is allowed only while the server reports a next page.
            activity.listView.setLoadMoreEnable(rst.pageInfo.hasNext);

            if (ArrayUtils.isListEmpty(rst.stockList)) {
                activity.listView.isEmpty();
            }

            // The same four values go to CollectUserData as strings and to MGVegetaGlass as
            // objects.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("searchkey", activity.keyword);
            map.put("searchFilterPrice", activity.policy.price_ranges);
            map.put("searchFilterTag", activity.policy.tag_ids);
            map.put("searchFilterCountry", activity.policy.country_ids);
            //用户行为统计
            CollectUserData.collectWithParams(activity.context, "530017", "排序筛选条件点击", map);

            HashMap<String, Object> map2 = new HashMap<String, Object>();
            map2.put("searchkey", activity.keyword);
            map2.put("searchFilterPrice", activity.policy.price_ranges);
            map2.put("searchFilterTag", activity.policy.tag_ids);
            map2.put("searchFilterCountry", activity.policy.country_ids);
            //用户行为统计
            MGVegetaGlass.instance().event("10000019", map2);

            activity.pageTrack.dataHandleFinish();
        }
    }

    @Override
    public void onFail(Exception e) {
        activity.refreshLayout.setRefreshing(false);
        ToastUtils.showToast(TSAppUtil.application, "获取数据失败");//显示错误信息
    }
}
