/*
 * Pairs one buyer's profile with that buyer's list of state items for the shopping-channel
 * listing; the getters return the fields as they are.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物频道接口下的买手信息
 */
public class BuyerChannelItem implements Serializable {

    public BuyerInfoModel buyerInfo;
    public ArrayList<BuyerStateItem> stateList;

    public BuyerInfoModel getBuyerInfo() {
        return buyerInfo;
    }

    public ArrayList<BuyerStateItem> getStateList() {
        return stateList;
    }
}
