/*
 * Handles the first-page result of the stock search that the activity's loadData starts. On
 * success it stops the pull spinner, replaces the adapter data and shows a result count in
 * category mode. It then marks the list as finished or empty, stores the search transaction id in
 * the activity's static field and logs a search event. Failure only stops the spinner and shows a
 * network toast. All work goes through fields of the activity passed in.
 */
package com.belvitix.customer.biz.business.buyer.act;

import android.text.Html;
import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.ArrayList;
import java.util.HashMap;

class BuyerStockSearchResultAct$1 implements UICallBack {
    BuyerStockSearchResultAct$1(final BuyerStockSearchResultAct activity) {
        this.activity = activity;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable exception) {
        }
    }

    @Override public void onSuccess(Object o) {
        // The loader hands back an untyped object, which is cast to StockSearchResp, so any other
        // type fails here with a ClassCastException.
        onStockResult((StockSearchResp) o);
    }

    @Override public void onFail(Exception e) {
        // On failure the current list is left as it was; only the spinner that loadData turned on
        // is stopped.
        activity.refreshLayout.setRefreshing(false);

        ToastUtils.showToast(TSAppUtil.application, "网络不给力");
    }

    public void onStockResult(StockSearchResp resp) {
        activity.pageTrack.requestFinish();
        activity.refreshLayout.setRefreshing(false);

        ArrayList<StockSearchModel> stockList = resp.rst.stockList;
        activity.adapter.setDatas(stockList);
        // Re-attaching the adapter after setDatas redraws the list from this first page, as
        // happens after a sort change.
        activity.listView.setAdapter(activity.adapter);
        // Only category searches (searchMode 1) show the count line. For example, keyword "Tops"
        // with totalNum 42 shows both values in red.
        if (activity.searchMode == 1){
            activity.resultHintView.setText(Html.fromHtml(String.format("在当前<font color=#ff5953>%s</font>分类共搜索到<font color=#ff5953>%s</font>个宝贝", activity.keyword, resp.rst.pageInfo.totalNum)));
        }  else {
            activity.resultHintView.setVisibility(View.GONE);
        }
        if (!resp.rst.pageInfo.hasNext) {
            activity.listView.isNoMoreLoad();
        }

        // An empty result still runs the no-more check above, so the list gets both the no-more
        // and the empty state.
        if (ArrayUtils.isListEmpty(resp.rst.stockList)) {
            activity.listView.isEmpty();
        }

        // Stored statically so that the category-button click in the activity can send the same
        // id.
        BuyerStockSearchResultAct.searchTransId = resp.rst.se_trans_id;
        HashMap<String, String> collectParams = new HashMap<String, String>();
        collectParams.put("buyerid",activity.buyerId);
        collectParams.put("searchkey",activity.keyword);
        collectParams.put("se_trans_id",BuyerStockSearchResultAct.searchTransId);
        // Category mode logs event 510040; any other mode logs 510043.
        if (activity.searchMode == 1) {
            CollectUserData.collectWithParams(activity, "510040", "店铺搜索", collectParams);
        } else {
            CollectUserData.collectWithParams(activity, "510043", "店铺搜索", collectParams);
        }
        activity.pageTrack.dataHandleFinish();
    }

    final BuyerStockSearchResultAct activity;
}
