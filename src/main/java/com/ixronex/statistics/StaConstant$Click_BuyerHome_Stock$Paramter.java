/*
 * Declares three parameter key constants: "stockid", "buyerid" and "postion".
 */
package com.ixronex.statistics;

public interface StaConstant$Click_BuyerHome_Stock$Paramter {
            String stockid = "stockid";
            String buyerId= "buyerid";
            String postion = "postion";
        }
