/*
 * Declares the event label and id "10011" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 一级类目页面Banner
 */
public interface StaConstant$Click_Cate1_Baner {

        String event = "一级类目页banner";

        String id = "10011";
}
