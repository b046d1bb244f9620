/*
 * Declares three parameter key constants: "buyerid", "stockid" and the key "postion".
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Stock$Paramter {
    String buyerId = "buyerid";
    String stockId = "stockid";
    String position = "postion";
}
