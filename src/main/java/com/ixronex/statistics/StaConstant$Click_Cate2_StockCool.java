/*
 * Declares the event label and id "10014" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 二级类目页面notHOT商品
 */
public interface StaConstant$Click_Cate2_StockCool {

        String event = "二级类目商品页非HOT商品";

        String id = "10014";
}
