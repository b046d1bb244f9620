/*
 * Declares the one parameter key constant "buyerid" as an implicit static field.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Letter$Paramter {
    String buyerId = "buyerid";
}
