/*
 * Groups profile event names as public string constants. Being compile-time constants, their
 * values are copied into each caller's class file, so changing one needs every caller rebuilt.
 */
package com.brivazo.base.comservice.api;

import com.brivazo.hotpatch.BreakPreverified;

public class IProfileService$Action {
    public static final String EVENT_GET_PROFILE_SUCCESS = "event_get_profile_success";
    public static final String EVENT_SET_USER_NAME_FAIL = "event_set_user_name_fail";
    public static final String EVENT_SET_USER_NAME_SUCCESS = "event_set_user_name_success";
    public static final String FOLLOW_EVENT = "follow_user";
    public static final String MY_GALLERY_REFRESH = "my_gallery_refresh";
    public static final String NOTIFICATION_SWITCH_TAB_ACTION = "notification_switch_tab_action";
    public static final String UNFOLLOW_EVENT = "unfollow_user";
    public static final String UPDATE_XD_LINK = "update_xd";

    /**
     * The class has no state to set up. The empty catch swallows any Throwable from resolving the
     * class literal, so building an instance cannot fail on it.
     */
    public IProfileService$Action() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
