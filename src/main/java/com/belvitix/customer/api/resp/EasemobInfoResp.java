/*
 * Wraps a response whose payload is a single EasemobInfoModel, returned unchanged by getRst.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.EasemobInfoModel;

public class EasemobInfoResp extends BaseResp {

    EasemobInfoModel rst;

    public EasemobInfoModel getRst() {
        return rst;
    }
}
