/*
 * Declares two parameter key constants, "buyerid" and "cid", as interface fields.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Live$Paramter {
    String buyerId = "buyerid";
    String liveId = "cid";
}
