/*
 * Declares the event label and id "10029" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 商品详情页中其他商品item
 */
public interface StaConstant$Click_StockDetail_Stock {
        String event = "商品详情页中其他商品";
        String id = "10029";
}
