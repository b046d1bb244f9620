/*
 * Declares a single parameter key constant, "buyerid", with no other members.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Home$Paramter {
    String buyerId = "buyerid";
}
