/*
 * Holds the user's saved addresses as UserAddrModel entries, read through getAddrs, with a final
 * reference to the owning reply.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UserAddrModel;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;
import java.util.ArrayList;

public class UserAddrListResp$Rst implements Serializable {

    final UserAddrListResp parent;

    ArrayList<UserAddrModel> addrs;

    public UserAddrListResp$Rst(UserAddrListResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * Returns the stored list itself, so changes made by a caller also change this result; it is
     * null until assigned.
     */
    public ArrayList<UserAddrModel> getAddrs() {
        return addrs;
    }


}
