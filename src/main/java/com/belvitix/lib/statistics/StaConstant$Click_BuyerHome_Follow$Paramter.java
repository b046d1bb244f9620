/*
 * Declares one parameter key constant, "buyerid", for use as a map key.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Follow$Paramter {
    String buyerId = "buyerid";
}
