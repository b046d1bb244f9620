/*
 * Declares the single parameter key constant "buyerid", implicitly public static final.
 */
package com.ixronex.statistics;

public interface StaConstant$Click_BuyerHome_Back$Paramter {

            String buyerId= "buyerid";
        }
