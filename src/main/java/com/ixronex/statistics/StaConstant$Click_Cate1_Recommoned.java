/*
 * Declares the event label and id "10010" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 一级类目页面推荐商品
 */
public interface StaConstant$Click_Cate1_Recommoned {

        String event = "一级类目页推荐商品";

        String id = "10010";
}
