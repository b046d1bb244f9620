package com.brivazo.mgjpfbasesdk.data;

import com.brivazo.mgjpfbasesdk.banner.data.CommonBanner;

import java.util.ArrayList;

/**
 * What a purse transaction page starts from: the cards to choose, balance and maximum amount (yuan,
 * as text) and an optional top banner.
 */
public class PFTransactionIndexInfo {
    public ArrayList<PFBankcardItem> bankCards;
    public String balance;
    public String maxMoney;
    public CommonBanner topBanner;
}
