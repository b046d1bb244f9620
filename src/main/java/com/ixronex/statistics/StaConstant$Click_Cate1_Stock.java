/*
 * Declares the event label and id "10012" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 一级类目页面精选商品
 */
public interface StaConstant$Click_Cate1_Stock {

        String event = "一级类目页精选商品";

        String id = "10012";
}
