/*
 * Handles the cart button on CategoryTwoAct. Users who are not logged in are sent to login, and
 * logged-in users go to the cart and an event is recorded.
 */
package com.belvitix.customer.biz.business.search.act;

import android.view.View;

import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.usercenter.UserManager;

class CategoryTwoActCartClickListener implements View.OnClickListener {
    final CategoryTwoAct activity;

    CategoryTwoActCartClickListener(CategoryTwoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!UserManager.isLogin(activity)) {
            TS2Act.toLogin(activity);
        } else {
            TS2Act.toShoppingCart(activity);
            MGVegetaGlass.instance().event("1001002");
        }
    }
}
