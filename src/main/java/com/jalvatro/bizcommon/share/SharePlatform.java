/*
 * The five share targets reported to OnShareComplete.
 */
package com.jalvatro.bizcommon.share;

/**
 * 平台信息
 */
public enum SharePlatform {
    WFriend, WCircle, QQ, WEIBO, COPYURL
}
