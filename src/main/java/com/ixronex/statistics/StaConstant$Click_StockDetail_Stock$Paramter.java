/*
 * Declares three parameter key constants: "stockid", "postion" and "sfStockId".
 */
package com.ixronex.statistics;

public interface StaConstant$Click_StockDetail_Stock$Paramter {

            String stockId= "stockid";
            String postion = "postion";
            String sfStockId = "sfStockId";
        }
