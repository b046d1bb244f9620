/*
 * Declares three parameter key constants: "pcatid", "subcatid" and the key "postion".
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate2$Paramter {
    String parentCatId = "pcatid";
    String subCatId = "subcatid";
    String position = "postion";
}
