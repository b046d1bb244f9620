/*
 * Declares the event label and id "10053" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 主页 > 返回
 */
public interface StaConstant$Click_BuyerHome_Back {

        String event = "返回";

        String id = "10053";
}
