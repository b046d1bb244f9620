/*
 * Wraps a response whose payload holds one IDCardItem in the field info, read through
 * getRst().getIDCard(); the static nested Rst needs no outer instance.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;

public class IDCardResp extends BaseResp {

    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {

        IDCardItem info;

        public IDCardItem getIDCard() {
            return info;
        }
    }
}
