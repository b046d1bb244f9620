/*
 * String keys shared by the user code: preference keys, the names of Intents posted on the TSEvent
 * bus for cart status, login and logout, and an extra name that carries the cart flag.
 */
package com.taltedex.usercenter;

public class AMUserConst
{

    public static final String PREFERENCE_ONLINE_TIME = "preference_online_time";
    public static final String CART_STATUS = "cart_status";
    public static final String ACTION_CART_STATUS_TIP = "action_cart_status_tip";
    public static final String ACTION_LOGIN_IN = "action_login_in";
    public static final String ACTION_LOGIN_OUT = "action_login_out";
    public static final String ACTION_LOGIN_IN_REFRESH = "action_login_in_refresh";
    public static final String EASEMOB_USERNAME = "easemob_username";
    public static final String EASEMOB_MESSAGE_TYPE = "easemob_message_type";
    public static final String EASEMOB_MESSAGE_PARA = "easemob_message_para";
    public static final String EASEMOB_PAGE_TYPE_REFUND = "easemob_page_type_refund";

    /**
     * NEED_GUICE is only a prefix: UserManager appends the app version name to it, so each app
     * version gets its own preference flag that gates migrateLegacyUserInfo.
     */
    public static interface SPKEY_AD
    {
        public static final String NEED_GUICE = "needGuice";
    }
}
