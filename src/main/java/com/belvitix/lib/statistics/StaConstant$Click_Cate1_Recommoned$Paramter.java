/*
 * Declares three parameter key constants: "pcatid", "stockid" and the key "postion".
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate1_Recommoned$Paramter {
    String parentCatId = "pcatid";
    String stockId = "stockid";
    String position = "postion";
}
