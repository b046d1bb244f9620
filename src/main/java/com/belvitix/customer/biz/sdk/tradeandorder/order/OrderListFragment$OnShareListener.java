/*
 * Callback that receives the ShareInfo of a share request that OrderListFragment forwards from its
 * adapter.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.jalvatro.bizcommon.share.modle.ShareInfo;

public interface OrderListFragment$OnShareListener {
    void onShare(ShareInfo shareInfo);
}
