/*
 * Builds profile page addresses once, when the class is first initialized, by joining the app
 * scheme with a fixed path.
 */
package com.brivazo.base.comservice.api;

import com.bellano.app.MGApp;
import com.brivazo.hotpatch.BreakPreverified;

public class IProfileService$PageUrl {
    /**
     * These are not compile-time constants, so callers read them at run time. They keep the scheme
     * taken at initialization, not any later change.
     */
    public static final String EDIT_PROFILE_U_NAME;
    public static final String FANS_LIST_PAGE;
    public static final String FOLLOWS_LIST_PAGE;
    public static final String MULTI_FLLOW;
    public static final String MY_PROFILE;
    public static final String MY_PROFILE_FAV_EDIT;
    public static final String USER;

    static {
        MY_PROFILE = MGApp.sApp.getAppScheme() + "://myprofile";
        MY_PROFILE_FAV_EDIT = MGApp.sApp.getAppScheme() + "://myprofile/editfav";
        FOLLOWS_LIST_PAGE = MGApp.sApp.getAppScheme() + "://follow";
        FANS_LIST_PAGE = MGApp.sApp.getAppScheme() + "://fans";
        MULTI_FLLOW = MGApp.sApp.getAppScheme() + "://multifollow";
        USER = MGApp.sApp.getAppScheme() + "://user";
        EDIT_PROFILE_U_NAME = MGApp.sApp.getAppScheme() + "://editprofile/name";
    }

    public IProfileService$PageUrl() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
