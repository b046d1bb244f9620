/*
 * Declares three parameter key constants, "pcatid", "stockid" and "postion", as fields.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate1_Stock$Paramter {
    String parentCatId = "pcatid";
    String stockId = "stockid";
    String position = "postion";
}
