/*
 * Handles a tap on a buyer header's contact text. It finds the buyer through the group position
 * stored as the view's tag, then opens a chat with that buyer or sends the user to login, and
 * finally records an analytics event with the buyer id.
 */
package com.belvitix.customer.biz.order.adapter;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BuyerInfoModel;

import com.belvitix.customer.manager.UserManager;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;

import java.util.HashMap;
import java.util.Map;

class ContactBuyerListener implements View.OnClickListener {

    final ShoppingAdapter adapter;

    ContactBuyerListener(ShoppingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (Utils.isDoubleClick()) return;
        int groupPosition = (Integer) v.getTag();
        ShopcardData$CartInfo cartInfo = adapter.groups.get(groupPosition).getKey();
        BuyerInfoModel model = cartInfo.buyerInfo;
        String hxName = model.getEasemob_username();
        String nick = model.getName();
        String userId = model.getId();
        // Chat opens only when both login checks pass; if the first passes but ensureLoggedIn
        // returns false, no chat opens, but the event below is still recorded.
        if (UserManager.isLoggedIn2(adapter.context)) {
            if (UserManager.ensureLoggedIn(adapter.context)) {
                adapter.startChat(adapter.context, hxName, nick, userId);
            }
        } else {
            TS2Act.toLogin(adapter.context);
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put("buyerid", model.getId());
        CollectUserData.trackWithUser(adapter.context, "10068", "联系买手", data);
    }
}
