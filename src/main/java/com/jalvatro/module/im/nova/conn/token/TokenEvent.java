/*
 * String constants for token status: one action name, one key, and status values for IM token
 * acquisition and for app token refresh or failure.
 */
package com.jalvatro.module.im.nova.conn.token;

public class TokenEvent {
    /**
     * Listeners must match this exact literal, which is not the same as this class's own qualified
     * name.
     */
    public static final String ACTION_INTENT_NAME = "com.jalvatro.module.im.extend.conn.token.TokenEvent";
    public static final String ACTION_KEY = "TokenEvent";

    public static final String ACQUIRE_IM_TOKEN_FAILED_NULL = "ACQUIRE_IM_TOKEN_FAILED_NULL";
    public static final String ACQUIRE_IM_TOKEN_WIRELESS_TOKEN_INVALID = "ACQUIRE_IM_TOKEN_WIRELESS_TOKEN_INVALID";
    public static final String ACQUIRE_IM_TOKEN_SUCCESS = "ACQUIRE_IM_TOKEN_SUCCESS";

    public static final String REFRESHING_APP_TOKEN = "REFRESHING_APP_TOKEN";
    public static final String ACQUIRE_APP_TOKEN_FAILED = "ACQUIRE_APP_TOKEN_FAILED";

}
