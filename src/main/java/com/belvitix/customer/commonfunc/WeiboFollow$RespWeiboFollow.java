/*
 * Response wrapper for a follow call that holds the WeiboFollow that issued it.
 */
package com.belvitix.customer.commonfunc;

import com.belvitix.customer.api.resp.BaseResp;

class WeiboFollow$RespWeiboFollow extends BaseResp {
    final WeiboFollow follow;

    WeiboFollow$RespWeiboFollow(WeiboFollow follow) {
        this.follow = follow;
    }
}
