/*
 * Receives the first-page result for CategoryTwoAct, writes it into the activity's views and
 * adapter, and then reports the current filters as a statistics event. A null response, a response
 * without a result, or a failure stops the spinner and shows a toast.
 */
package com.belvitix.customer.biz.business.search.act;

import android.text.TextUtils;

import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.HashMap;

class CategoryTwoActInitCallback implements UICallBack {
    final CategoryTwoAct activity;
    /**
     * 0 for the first load, which also fills the top view and indicator. Other values only refresh
     * the list.
     */
    final int loadMode;

    CategoryTwoActInitCallback(CategoryTwoAct activity, int i) {
        this.activity = activity;
        loadMode = i;
    }

    @Override
    public void onSuccess(Object resultObj) {
        handleResult((StockSearchResp) resultObj);
    }

    public void handleResult(StockSearchResp resp) {
        // The spinner stops first, so it is cleared even when the response is empty.
        activity.mSwipRefreshLayout.setRefreshing(false);
        if (resp == null || resp.rst == null) {
            ToastUtils.showToast(TSAppUtil.application, "获取数据失败");//显示错误信息
        } else {
            StockSearchResp.Rst rst = resp.rst;
            if (loadMode == 0) {//首次加载
                activity.topView.setData(resp);
                activity.searchIndicator.setData(resp);
            }
            activity.resultAdapter.setDatas(rst.stockList);
            activity.resultAdapter.setTrack(activity.eventId, resp.rst.se_trans_id);
            // The adapter is set again on every load, after setDatas, so the list is bound to the
            // latest data.
            activity.mListview.setAdapter(activity.resultAdapter);
            // hasNext decides whether reaching the end asks for another page. A single-page result
            // turns load more off.
            activity.mListview.setLoadMoreEnable(rst.pageInfo.hasNext);
            if (ArrayUtils.isListEmpty(rst.stockList)) {
                activity.mListview.isEmpty();
            }
            // Collects the sort and filter values from the policy plus the search transaction id.
            // Null values are put into the map as they are.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("searchRankResult", activity.policy.order_by);
            hashMap.put("searchBrandResult", activity.policy.brand_ids);
            hashMap.put("searchFilterPrice", activity.policy.price_ranges);
            hashMap.put("searchFilterTag", activity.policy.tag_ids);
            hashMap.put("searchFilterPrefer", activity.policy.discount_ids);
            hashMap.put("searchFilterCountry", activity.policy.country_ids);
            hashMap.put("se_trans_id", rst.se_trans_id);
            // Tag pages add stockTagId and report 530024. Category pages add pcatid and subcatid
            // and report 530010.
            if (!TextUtils.equals(activity.type, "category")) {
                hashMap.put("stockTagId", activity.policy.filter_tag);

                //用户行为统计
                CollectUserData.collectWithParams(activity.context, "530024", "排序筛选条件点击", hashMap);
            } else {
                hashMap.put("pcatid", activity.policy.filter_cat_p);
                hashMap.put("subcatid", activity.policy.filter_cat);
                //用户行为统计
                CollectUserData.collectWithParams(activity.context, "530010", "排序筛选条件点击", hashMap);

            }

        }
    }

    @Override
    public void onFail(Exception e) {
        activity.mSwipRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(TSAppUtil.application, "获取数据失败");//显示错误信息
    }
}
