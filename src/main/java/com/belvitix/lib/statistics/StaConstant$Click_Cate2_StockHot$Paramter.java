/*
 * Declares four parameter key constants, "pcatid", "subcatid", "stockid" and "postion", as fields.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate2_StockHot$Paramter {
    String parentCatId = "pcatid";
    String subCatId = "subcatid";
    String stockId = "stockid";
    String position = "postion";
}
