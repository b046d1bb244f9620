package com.jalvatro.init;

/**
 * Permissions
 *
 */
public final class Manifest$permission {
    /**
     * 个推权限
     */
    public static final java.lang.String GETUI_PERMISSION = "getui.permission.GetuiService.com.customer.taoshijie.com";

}
