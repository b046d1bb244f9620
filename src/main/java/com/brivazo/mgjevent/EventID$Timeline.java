/*
 * Maps timeline, hot person, hot topic and collection tracking points to five-character event
 * codes held as String constants, which keeps the leading zeros that an int would drop. Callers
 * read the static fields directly, and the constructor only references the hotpatch marker class.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Timeline {
    /**
     * Fields are ordered by name, not by code, so scan the whole list before picking a new value.
     * These are compile-time constants, so javac copies them into calling classes, and a changed
     * value takes effect there only after those classes are recompiled.
     */
    public static final String EVENT_COLLECTION_CLICK = "00093";
    public static final String EVENT_HOTPERSON_AVATAR = "00071";
    public static final String EVENT_HOTPERSON_TAB = "00056";
    public static final String EVENT_HOTPERSON_TABS = "00080";
    public static final String EVENT_HOTTOPIC_EXPLORE = "00091";
    public static final String EVENT_HOTTOPIC_TOPIC = "00092";
    public static final String EVENT_TIMELINE_ACTIVITYWINDOW = "00090";
    public static final String EVENT_TIMELINE_ADDFOLLOW = "00009";
    public static final String EVENT_TIMELINE_AVATAR = "00008";
    public static final String EVENT_TIMELINE_BANNER = "00004";
    public static final String EVENT_TIMELINE_BANNER_SLIDE = "00026";
    public static final String EVENT_TIMELINE_CAMERA_POP = "00031";
    public static final String EVENT_TIMELINE_CATRGORY = "00006";
    public static final String EVENT_TIMELINE_CHATPRIVATE = "00014";
    public static final String EVENT_TIMELINE_COMMENT = "00053";
    public static final String EVENT_TIMELINE_DATAERROR = "00060";
    public static final String EVENT_TIMELINE_DETAIL = "00011";
    public static final String EVENT_TIMELINE_FAV = "00013";
    public static final String EVENT_TIMELINE_FAVSOMEONE = "00010";
    public static final String EVENT_TIMELINE_FEEDEXPLORE = "00047";
    public static final String EVENT_TIMELINE_FEED_BANNER = "00027";
    public static final String EVENT_TIMELINE_FEED_UP_DOWN = "00057";
    public static final String EVENT_TIMELINE_FRIEND_SEARCH = "00032";
    public static final String EVENT_TIMELINE_HEADER_MORE = "00042";
    public static final String EVENT_TIMELINE_HOTPERSON_ADDFOLLOW = "00055";
    public static final String EVENT_TIMELINE_HOT_TOPIC = "00043";
    public static final String EVENT_TIMELINE_LOADMORE = "00017";
    public static final String EVENT_TIMELINE_LOCATION = "00012";
    /**
     * Unlike the other codes in this class it does not begin with 000, though it is still a
     * five-character string like the rest.
     */
    public static final String EVENT_TIMELINE_MATCH_ITEM_CLICK = "19262";
    public static final String EVENT_TIMELINE_RECOMMEND = "00007";
    public static final String EVENT_TIMELINE_RECOMMEND_EXPOSURE = "00038";
    public static final String EVENT_TIMELINE_REFRESH = "00016";
    public static final String EVENT_TIMELINE_REFRESH_POST = "00028";
    public static final String EVENT_TIMELINE_RIGHT = "00001";
    public static final String EVENT_TIMELINE_SEARCH = "00005";
    public static final String EVENT_TIMELINE_SLIDER_MINE = "00002";
    public static final String EVENT_TIMELINE_TAB = "00044";
    public static final String EVENT_TIMELINE_TABBAR = "00015";
    public static final String EVENT_TIMELINE_TOP = "00048";
    public static final String EVENT_TIMELINE_TOPICS = "00054";

    /**
     * Instances carry no state, and any Throwable from the class literal is swallowed so
     * construction always completes.
     */
    public EventID$Timeline() {
        try {
            // references the hotpatch marker class to break class preverification
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
