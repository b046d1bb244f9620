/*
 * Holds one public string constant used as an action name elsewhere.
 */
package com.ixronex.utils.calendar;

/**
 * <p>描述:闹铃，日历相关action</p>
 */

public class ActionName {
    public static final String ACTION_NAME= "com.belvitix.customer.biz.business.home.service.SecKillNotifyService";
}
