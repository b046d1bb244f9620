/*
 * Declares the event label and id "10055" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 主页 > 点击分享
 */
public interface StaConstant$Click_BuyerHome_Share {

        String event = "分享";

        String id = "10055";
}
