/*
 * Click listener for buyer cards. Unless Utils.isFastDoubleClick reports a repeated tap, it opens
 * the buyer detail page for the id in the view's tag. It then logs the click, with the adapter's
 * searchType choosing the event id and whether searchKey is stored.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

class BuyerSearchResultAdapter$2 implements View.OnClickListener {

    final BuyerSearchResultAdapter adapter;

    BuyerSearchResultAdapter$2(BuyerSearchResultAdapter buyerSearchResultAdapter) {
        this.adapter = buyerSearchResultAdapter;
    }

    @Override
    public void onClick(View view) {
        if (!Utils.isFastDoubleClick()) {
            String id = (String) view.getTag();
            TS2Act.toBuyerDetail(this.adapter.context, id);
            // The map always carries buyerid, and each type branch below adds one more entry
            // before logging.
            Map<String, String> params = new HashMap<>();
            params.put("buyerid", id);
            // Key search logs searchKey as the key, country search logs it as the country, and
            // other types navigate without logging.
            if (this.adapter.searchType == BuyerSearchResultAdapter.SEARCH_TYPE_KEY) {
                params.put("searchkey", this.adapter.searchKey);
                CollectUserData.collect(this.adapter.getContext(), "10047", "买手搜索结果买手名片的点击", params);
            } else if (this.adapter.searchType == BuyerSearchResultAdapter.SEARCH_TYPE_COUNTRY) {
                params.put("country", this.adapter.searchKey);
                CollectUserData.collect(this.adapter.getContext(), "10045", "买手搜索结果买手名片的点击", params);
            }
        }
    }
}
