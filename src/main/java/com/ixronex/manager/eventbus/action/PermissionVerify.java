/*
 * Holds a string constant naming a login-status verification failure.
 */
package com.ixronex.manager.eventbus.action;

public interface PermissionVerify {

    static final String LOGIN_STATUS_VERIFY_FAIL = "login_status_verify_fail";
}
