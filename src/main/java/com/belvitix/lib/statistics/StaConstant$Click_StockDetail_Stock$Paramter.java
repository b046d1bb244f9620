/*
 * Declares three parameter key constants: "stockid", "postion" and "sfStockId" as fields.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_StockDetail_Stock$Paramter {
    String stockId = "stockid";
    String position = "postion";
    String sfStockId = "sfStockId";
}
