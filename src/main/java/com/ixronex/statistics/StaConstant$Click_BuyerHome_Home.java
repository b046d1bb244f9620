/*
 * Declares the event label and id "10054" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 主页 > 主页
 */
public interface StaConstant$Click_BuyerHome_Home{

        String event = "回到主页";

        String id = "10054";
}
