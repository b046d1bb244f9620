/*
 * Collects string key constants for remembered values, such as captcha request times for each
 * flow, a list selection and a pop-up shown flag. Every value is distinct, so entries kept under
 * them cannot overlap.
 */
package com.brivazo.base.data;

public class MGKeeperKey {

    /**上次获取验证码的时间*/
    public static final String KEY_LAST_GET_CAPTCHA_TIME = "key_last_get_captcha_time";
    /**第三方一键绑定 上次获取验证码的时间*/
    public static final String KEY_THIRD_BIND_LAST_GET_CAPTCHA_TIME
            = "key_third_bind_last_get_captcha_time"; 
    /** 支付时上次获取验证码的时间 */
    public static final String KEY_LAST_GET_CAPTCHA_TIME_PAY
            = "key_last_get_captcha_time_pay";
    
    /**美搭列表被选中的项**/
    public static final String KEY_BEAUTY_LIST_SELECTION = "key_beauty_list_selection";
    /**首页弹窗是否已显示**/
    public static final String KEY_IS_HOME_POP_SHOW = "key_is_home_pop_show";

}
