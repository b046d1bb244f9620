/*
 * Declares two parameter key constants, "pcatid" and "url", as interface fields.
 */
package com.ixronex.statistics;

public interface StaConstant$Click_Cate1_Baner$Paramter {

            String cate1Name = "pcatid";
            String url = "url";
        }
