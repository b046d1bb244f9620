/*
 * Declares the event label and id "10050" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 主页 > 私聊
 */
public interface StaConstant$Click_BuyerHome_Letter {

        String event = "私聊按钮";

        String id = "10050";
}
