/*
 * Serializable buyer channel that pairs a buyer's profile with that buyer's list of state items,
 * read through getters only.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyerChannelItem implements Serializable {
    BuyerInfoModel buyerInfo;
    ArrayList<BuyerStateItem> stateList;

    public BuyerInfoModel getBuyerInfo() {
        return buyerInfo;
    }

    public ArrayList<BuyerStateItem> getStateList() {
        return stateList;
    }
}
