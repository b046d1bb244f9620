/*
 * Declares the event label and id "10013" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 二级类目页面HOT商品
 */
public interface StaConstant$Click_Cate2_StockHot {

        String event = "二级类目商品页HOT商品";

        String id = "10013";
}
