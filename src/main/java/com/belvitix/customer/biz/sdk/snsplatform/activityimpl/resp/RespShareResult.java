package com.belvitix.customer.biz.sdk.snsplatform.activityimpl.resp;

import com.taltedex.net.volley.response.BaseResp;

/**
 * Answer of /v5/shareReward/add: the reward dialog to show after a share, and the community level node.
 */
public class RespShareResult extends BaseResp {
    public RespShareResult$ShareResult rst;
}
