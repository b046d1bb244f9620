/*
 * Click handler shared by a buyer row's container and its three state images. Unless the tap
 * counts as a double click, it reads the buyer id, name and row position from view tags, then
 * reports an event to TCAgent, opens the local buyer detail page and records a collection event.
 * The adapter's requestType at click time picks the follow or recommend label, page type and
 * collection code.
 */
package com.belvitix.customer.biz.buyer;

import android.view.View;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

class BuyerAdapter$3 implements View.OnClickListener {

    final BuyerAdapter adapter;

    BuyerAdapter$3(BuyerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // A tap that Utils.isDoubleClick() flags is dropped entirely: no navigation and no
        // logging.
        if(!Utils.isDoubleClick()) {
            String buyerId = (String)v.getTag(R.id.buyerIdTag);
            String buyerName = (String)v.getTag(R.id.buyerNameTag);
            HashMap<String, String> map = new HashMap();
            map.put("name", buyerName);
            // Any requestType other than Follow, null included, takes the recommend branch.
            if(adapter.requestType == BuyerFragment.RequestType.Follow) {
                TCAgent.onEvent(adapter.context, "\u4E70\u624B\u70B9\u51FB", "\u6211\u5173\u6CE8\u7684\u4E70\u624B", map);
                // For example, buyerId 42 gives "buyerdetail?buyer_id=42&type=follow".
                TS2Act.toUriLocal(adapter.context, "buyerdetail?buyer_id=" + buyerId + "&type=follow");
                Map<String, String> collectParams = new HashMap<String, String>();
                collectParams.put("buyerid", buyerId);
                // The position tag is set in BuyerAdapter.getView as position+1, and toString is
                // called on it directly, so every view using this listener must carry that tag.
                collectParams.put("position", v.getTag(R.id.buyerPositionTag).toString());
                CollectUserData.collect(adapter.context, "10040", "\u6211\u5173\u6CE8\u7684\u4E70\u624B", collectParams);
            } else {
                TCAgent.onEvent(adapter.context, "\u4E70\u624B\u70B9\u51FB", "\u63A8\u8350\u4E70\u624B", map);
                // Same steps as the follow branch, but with the recommend page type and a
                // different collection code.
                TS2Act.toUriLocal(adapter.context, "buyerdetail?buyer_id=" + buyerId + "&type=recommand");
                Map<String, String> collectParams = new HashMap<String, String>();
                collectParams.put("buyerid", buyerId);
                collectParams.put("position", v.getTag(R.id.buyerPositionTag).toString());
                CollectUserData.collect(adapter.context, "10039", "\u63A8\u8350\u7684\u4E70\u624B", collectParams);
            }
        }
    }
}
