/*
 * Keyword input screen for buyer search. When the search bar reports that input is finished, a
 * non-empty key opens the buyer result page in search type 2 and logs the key; an empty key only
 * shows a toast. Page start and end analytics bracket onResume and onPause.
 */
package com.belvitix.customer.biz.business.search.act;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopSearchBar;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_buyer_search_input)
public class BuyerSearchInputAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, TopSearchBar.InputFinishListener {
    @InjectView(R.id.topbar)
    TopSearchBar topBar;

    String pageCode = "20010";
    String pageName = "买手搜索页";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topBar.setHintText("输入买手名称");
        // The bar calls back into inputFinishClick when the user submits.
        topBar.setOnInputFinishListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void inputFinishClick() {
        // Rapid repeat taps are dropped so a single search does not open the result page twice.
        if (Utils.isFastDoubleClick())return;
        String searchKey = topBar.getSearchText();
        if (TextUtils.isEmpty(searchKey))
        {
            ToastUtils.showToast(this,"请输入关键字");
        }else {
            // Type 2 matches the keyword search that BuyerSearchResultAct treats as its default;
            // the empty string goes in the country argument.
            TS2Act.toBuyerSearchResult(this, 2, "", searchKey);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("searchkey", topBar.getSearchText());
            CollectUserData.onEvent(this, "10044", "关键字搜买手", params);
        }
    }

    @Override
    public void requestSuggestion(String searchKey) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.onPageStart(this, pageCode, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.onPageEnd(this, pageCode, pageName);
    }
}
