/*
 * Names the keys for profile data, such as action, uids, follow status and origin, as string
 * constants inlined into callers at compile time.
 */
package com.brivazo.base.comservice.api;

import com.brivazo.hotpatch.BreakPreverified;

public class IProfileService$DataKey {
    public static final String ACTION = "action";
    public static final String FAV_FOLLOWED_STATUA = "f_status";
    public static final String FAV_FOLLOWED_UID = "f_uid";
    public static final String FAV_UID = "uid";
    public static final String FROM = "from";
    public static final String NOTIFICATION_SWITCH_TAB_KEY = "notification_switch_tab_key";

    /**
     * Swallowing any Throwable keeps construction from failing if the referenced class cannot be
     * resolved.
     */
    public IProfileService$DataKey() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
