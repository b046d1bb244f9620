/*
 * Extends BaseResp with a public rst field of type FansListResp$Rst.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.ixronex.net.volley.response.BaseResp;

public class FansListResp extends BaseResp {

    public FansListResp$Rst rst;
}
