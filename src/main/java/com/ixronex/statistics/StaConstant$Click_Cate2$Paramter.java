/*
 * Declares three parameter key constants: "pcatid", "subcatid" and "postion".
 */
package com.ixronex.statistics;

public interface StaConstant$Click_Cate2$Paramter {

            String cate1Name = "pcatid";
    	    String cate2Name = "subcatid";
    	    String postion = "postion";
        }
