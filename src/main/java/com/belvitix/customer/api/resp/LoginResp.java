/*
 * Wraps a response whose payload is one AMUserInfo object, returned by getRst.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.AMUserInfo;

public class LoginResp extends BaseResp{
    AMUserInfo rst;

    public AMUserInfo getRst() {
        return rst;
    }
}
