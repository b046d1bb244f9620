/*
 * Declares four parameter key constants, "pcatid", "subcatid", "stockid" and "postion", as
 * interface fields.
 */
package com.ixronex.statistics;

public interface StaConstant$Click_Cate2_StockCool$Paramter {

            String cate1Name = "pcatid";
    	    String cate2Name = "subcatid";
            String stockid = "stockid";
    	    String postion = "postion";
        }
