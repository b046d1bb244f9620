/*
 * Declares a single parameter key constant, "buyerid", as an interface field.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Share$Paramter {
    String buyerId = "buyerid";
}
