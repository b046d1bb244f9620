/*
 * Response wrapping one AMUserInfo; rst is private and has no setter, and getUserInfoModel returns
 * the user field.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.AMUserInfo;

public class UserInfoResp extends BaseResp {
    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst {
        AMUserInfo user;

        public AMUserInfo getUserInfoModel() {
            return user;
        }
    }
}
