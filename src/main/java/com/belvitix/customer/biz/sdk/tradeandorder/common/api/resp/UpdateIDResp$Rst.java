/*
 * Result of an ID update that extends CommunityRst and adds msg and tips strings, public with no
 * getters, plus a final reference to the owning reply.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityRst;

import java.io.Serializable;

public class UpdateIDResp$Rst extends CommunityRst implements Serializable {

    final UpdateIDResp parent;

    public String msg;
    /**
     * Kept separate from msg; nothing here chooses between the two.
     */
    public String tips;

    public UpdateIDResp$Rst(UpdateIDResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
