package com.brivazo.mgjpfbasesdk.data;

import com.brivazo.mgjpfbasesdk.utils.PFServerSizeUtils;
import com.brivazo.mgjpfbasesdk.utils.PFStrToNumUtils;

/**
 * A bank card (or, with an empty bindId, the balance) offered in a purse transaction.
 */
public class PFBankcardItem {
    public String bindId;
    public String bankName;
    public String bankLogo;
    public String cardTypeDesc;
    public String tailCardNo;
    public String limitDesc;
    /** the most one transaction may take from this card, in yuan */
    public String singleLimit;

    public float getSingleLimit() {
        return PFStrToNumUtils.toFloat(singleLimit);
    }

    public int getLogoDisplayW() {
        return PFServerSizeUtils.getFinalTitleLogoW();
    }

    public int getLogoDisplayH() {
        return PFServerSizeUtils.getFinalTitleLogoH();
    }
}
