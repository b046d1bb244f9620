/*
 * Click handler for the empty-state button; it calls TS2Act.toMain with the adapter's context and
 * 2.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.view.View;

import com.jalvatro.bizcommon.jump.TS2Act;

class ShareAddOrderAdapter$1 implements View.OnClickListener {
    final ShareAddOrderAdapter owner;

    ShareAddOrderAdapter$1(ShareAddOrderAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View view) {
        TS2Act.toMain(owner.context, 2);
    }
}
