/*
 * Checks a PaysdkApi$MWPInfo and returns, rather than throws, the first problem found, or null
 * when all required fields are set.
 */
package com.brivazo.mgjpaysdk.data.validators;

import com.brivazo.mgjpaysdk.api.PaysdkApi$MWPInfo;
import com.brivazo.mgjpfcommon.utils.StringUtils;

public class MWPInfoValidator implements Validator {

    private final PaysdkApi$MWPInfo info;

    public MWPInfoValidator(PaysdkApi$MWPInfo info) {
        this.info = info;
    }

    @Override
    public RuntimeException validate() {
        // Checks run in order and stop at the first failure: null info, empty apiName, apiVersion
        // of 0, then empty degradeUrl.
        return info == null ? new NullPointerException("MWPInfo cannot be null!") :
               StringUtils.isEmpty(info.apiName) ? new NullPointerException("MWPInfo.apiName cannot be null!") :
               info.apiVersion == 0 ? new IllegalArgumentException("MWPInfo.apiVersion cannot be 0!") :
               StringUtils.isEmpty(info.degradeUrl) ? new NullPointerException("MWPInfo.degradeUrl cannot be null!") :
               null;
    }

}
