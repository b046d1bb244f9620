/*
 * Collects the login, registration, third-party binding, forced-login and token analytics event
 * IDs as public static String constants, mostly in the five-digit 19xxx range, read statically by
 * callers. The only code is a constructor that references the hot-patch marker class.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

    public class EventID$LOGIN {

        /** 填写密码页：验证码获取 */
        public static final String EVENT_LOGIN_THIRD_GET_CAPTURE = "19001";
        /** 填写密码页：点击确定绑定_需要验证 */
        public static final String EVENT_LOGIN_THIRD_CHECK_PHONE = "19002";
        /** 填写密码页：点击确定绑定_不需要验证 */
        public static final String EVENT_LOGIN_THIRD_CHECK_COMPLETE = "19003";
        /** 填写密码页：返回键按钮 */
        public static final String EVENT_LOGIN_THIRD_BACK = "19004";
        /** 填写密码页：跳过 */
        public static final String EVENT_LOGIN_THIRD_SKIP = "19005";
        /** 注册页：验证码获取 */
        public static final String EVENT_LOGIN_REGISTER_GET_CAPTURE = "19006";
        /** 注册页：立即注册 */
        public static final String EVENT_LOGIN_REGISTER_NOWREGISTER = "19007";
        
        /** 验证码页：返回按钮 */
        public static final String EVENT_LOGIN_REGISTER_CHECK_PHONE_BACK = "19008";
        /** 验证码页：关闭页面 */
        public static final String EVENT_LOGIN_REGISTER_CHECK_PHONE_CANCEL = "19009";
        /** 初次注册页：使用蘑菇头像 */
        public static final String EVENT_LOGIN_PROFILE_SKIP = "19010";
        /** 初次注册页：点击完成 */
        public static final String EVENT_LOGIN_PROFILE_COMPLETE = "19011";
        /** 注册完成 */
        public static final String EVENT_LOGIN_REGISTER_COMPLETE = "19018";
        
        /**
         * The plain login, login-success and switch-to-register IDs, 19015 to 19017, are declared
         * after 19018 in the block above, so source order does not follow value order.
         */
        public static final String EVENT_LOGIN = "19015";
        public static final String EVENT_LOGIN_SUCCESS = "19016";
        public static final String EVENT_LOGIN_TO_REGISTER = "19017";
        
        /**
         * The world-login pair, 19019 and 19020, mirrors the plain login and login-success IDs.
         */
        public static final String EVENT_WORLD_LOGIN = "19019";
        public static final String EVENT_WORLD_LOGIN_SUCCESS = "19020";
        
        ///////////////////////////////////////////////////////////////////////////////
        
        public static final String EVENT_FORCELOGIN_CLOSE = "19021";
        
        public static final String EVENT_FORCELOGIN_LOGIN_BTN = "19022";
        
        public static final String EVENT_LOGIN_IMG_VERIFY_ERROR = "19023";
        
        public static final String EVENT_FORCELOGIN_REGISTER_BTN = "19024";
        
        /**
         * Token expired, success and refresh take 19025 to 19027, and 19030 for frequent token
         * requests is declared after the OAuth pair.
         */
        public static final String EVENT_LOGIN_TOKEN_EXPIRED = "19025";
        
        public static final String EVENT_LOGIN_TOKEN_SUCCESS = "19026";
        
        public static final String EVENT_LOGIN_TOKEN_REFRESH = "19027";
        
        public static final String EVENT_OAUTH_LOGIN_SUCCESS = "19028";
        
        public static final String EVENT_OAUTH_REGISTER_SUCCESS = "19029";
        
        public static final String EVENT_LOGIN_TOKEN_FREQUENTLY = "19030";
        
        /**
         * This value, 91017, is outside the 19xxx range and uses the same digits as the
         * switch-to-register ID 19017 in a different order, so the two must not be swapped.
         */
        public static final String EVENT_LOGIN_DO_LOGIN = "91017";

        /**
         * Holds no state. Any Throwable from the marker-class reference is caught and dropped.
         */
        public EventID$LOGIN() {
            try {
                // references the hot-patch marker class so this class is not pre-verified
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }
        
    }
