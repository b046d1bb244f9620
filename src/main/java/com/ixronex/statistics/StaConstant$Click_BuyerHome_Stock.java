/*
 * Declares the event label and id "10051" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 主页 > 点击商品
 */
public interface StaConstant$Click_BuyerHome_Stock {
        String event = "商品";
        String id = "10051";

}
