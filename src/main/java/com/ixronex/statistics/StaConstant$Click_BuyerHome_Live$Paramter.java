/*
 * Declares two parameter key constants, "cid" and "buyerid", as interface fields.
 */
package com.ixronex.statistics;

public interface StaConstant$Click_BuyerHome_Live$Paramter {

            String liveId = "cid";
            String buyerId= "buyerid";
        }
