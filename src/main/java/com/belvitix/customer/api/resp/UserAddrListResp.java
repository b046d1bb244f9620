/*
 * Response carrying an address list, reached read-only through getRst().getAddrs(); both levels
 * return null when unset.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.UserAddrModel;

import java.util.ArrayList;

public class UserAddrListResp extends BaseResp {
    Rst rst;

    public Rst getRst() {
        return rst;
    }
    public class Rst {
        ArrayList<UserAddrModel> addrs;

        public ArrayList<UserAddrModel> getAddrs() {
            return addrs;
        }
    }
}
