/*
 * Result part of a registration-verify response. It holds the user model, an int register value
 * and a final link back to the response it belongs to.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.AMUserInfo;

public class RegisterVerifyResp$Rst {
    public AMUserInfo user;
    public int register;

    final RegisterVerifyResp resp;

    public RegisterVerifyResp$Rst(final RegisterVerifyResp _resp) {
        this.resp = _resp;
    }
}
