/*
 * Declares two parameter key constants, "url" and "pcatid", as interface fields.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate1_Baner$Paramter {
    String url = "url";
    String parentCatId = "pcatid";
}
