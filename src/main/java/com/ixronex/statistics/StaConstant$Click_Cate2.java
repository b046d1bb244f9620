/*
 * Declares the event label and id "10009" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 二级类目点击
 */
public interface StaConstant$Click_Cate2 {

        String event = "二级类目点击";

        String id = "10009";
}
