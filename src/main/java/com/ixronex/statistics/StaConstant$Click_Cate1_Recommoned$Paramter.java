/*
 * Declares three parameter key constants: "pcatid", "stockid" and "postion".
 */
package com.ixronex.statistics;

public interface StaConstant$Click_Cate1_Recommoned$Paramter {

            String cate1Name = "pcatid";
    	    String stockid = "stockid";
    	    String postion = "postion";
        }
