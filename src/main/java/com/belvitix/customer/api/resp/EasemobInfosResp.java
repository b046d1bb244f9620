/*
 * Wraps a response whose payload maps string keys to EasemobInfoModel entries; getRst returns the
 * stored map reference, or null when none was set.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.EasemobInfoModel;

import java.util.HashMap;

public class EasemobInfosResp extends BaseResp {
    HashMap<String, EasemobInfoModel> rst;
    public HashMap<String, EasemobInfoModel> getRst() {
        return rst;
    }

}
