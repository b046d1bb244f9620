/*
 * Holds the community event codes as static string constants in two numeric blocks: 51001 to 51045
 * in unbroken order, then most of 52001 to 52020 listed out of order. Every field is a
 * compile-time constant that javac copies into the classes that read it, so a changed value needs
 * those callers recompiled. The constructor keeps no state and only references the hotpatch marker
 * class, discarding any Throwable that raises.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Community {
    /**
     * The 51xxx codes run one per line from 51001 here to 51045 at
     * EVENT_COMMUNITY_SHARE_SOURCE_CLICK, so 51046 is the first number after the block.
     */
    public static final String EVENT_COMMUNITY_INDEX = "51001";
    public static final String EVENT_COMMUNITY_ADD = "51002";
    public static final String EVENT_COMMUNITY_BANNER = "51003";
    public static final String EVENT_COMMUNITY_DISCOVERY = "51004";
    public static final String EVENT_COMMUNITY_CREATE_CHANNEL = "51005";
    public static final String EVENT_COMMUNITY_FOLLOW = "51006";
    public static final String EVENT_COMMUNITY_PUBLISH = "51007";
    public static final String EVENT_COMMUNITY_MY_CHANNEL = "51008";
    public static final String EVENT_COMMUNITY_SEARCH = "51009";
    public static final String EVENT_COMMUNITY_ALL_CHANNEL = "51010";
    public static final String EVENT_COMMUNITY_HOME_FOCUS = "51011";
    public static final String EVENT_COMMUNITY_HOTS = "51012";
    public static final String EVENT_COMMUNITY_HOTS_SHARE = "51013";
    public static final String EVENT_COMMUNITY_POST_DETAIL = "51014";
    public static final String EVENT_COMMUNITY_HOTCHANNELS = "51015";
    public static final String EVENT_COMMUNITY_HOME_CLASSIFY = "51016";
    public static final String EVENT_COMMUNITY_HOMEPAGE_RT = "51017";
    public static final String EVENT_COMMUNITY_CHANNEL = "51018";
    public static final String EVENT_COMMUNITY_CATEGORY = "51019";
    public static final String EVENT_COMMUNITY_NEW = "51020";
    /**
     * The vote, create-channel and my-channel codes, 51021 to 51031, continue the same numbering
     * without a break.
     */
    public static final String EVENT_COMMUNITY_VOTE_ITEM_CLICK = "51021";
    public static final String EVENT_COMMUNITY_VOTE_COUNT_CLICK = "51022";
    public static final String EVENT_COMMUNITY_VOTE_CHANNEL_FOLLOW_CLICK = "51023";
    public static final String EVENT_COMMUNITY_CREATE_CHANNEL_CREATE = "51024";
    public static final String EVENT_COMMUNITY_CREATE_CHANNEL_SELECT_ICON = "51025";
    public static final String EVENT_COMMUNITY_CREATE_CHANNEL_CREATE_CLICK = "51026";
    public static final String EVENT_COMMUNITY_MY_CHANNEL_MY_PUBLISH = "51027";
    public static final String EVENT_COMMUNITY_MY_CHANNEL_MY_JOIN = "51028";
    public static final String EVENT_COMMUNITY_MY_CHANNEL_MY_CREATE_CHANNEL = "51029";
    public static final String EVENT_COMMUNITY_MY_CHANNEL_MY_FOLLOW_CHANNEL = "51030";
    public static final String EVENT_COMMUNITY_GOTO_CHANNEL_DETAIL = "51031";
    public static final String EVENT_COMMUNITY_CONTENT_DETAIL_SHOW_DIALOG_CLICK = "51032";
    public static final String EVENT_COMMUNITY_CONTENT_DETAIL_BACK_CLICK = "51033";
    public static final String EVENT_COMMUNITY_DISCOVERY_CHANNLE_CLICK = "51034";
    public static final String EVENT_COMMUNITY_CATEGORY_DETAIL_ITEM_CLICK = "51035";
    /**
     * Exposure codes 51036 to 51040 and 51042 to 51044 share the block with click codes, so the
     * number alone does not tell an exposure from a click.
     */
    public static final String EVENT_COMMUNITY_MORECHANNELS_EXPOSURE = "51036";
    public static final String EVENT_COMMUNITY_RECOMMEND_EXPOSURE = "51037";
    public static final String EVENT_COMMUNITY_CHANNELPOSTS_EXPOSURE = "51038";
    public static final String EVENT_COMMUNITY_COMMENTS_EXPOSURE = "51039";
    public static final String EVENT_COMMUNITY_HOMEFOCUS_EXPOSURE = "51040";
    public static final String EVENT_COMMUNITY_CONTENT_DETAIL_REPLY = "51041";
    public static final String EVENT_COMMUNITY_SEARCH_EXPOSURE = "51042";
    public static final String EVENT_COMMUNITY_CATEGORY_EXPOSURE = "51043";
    public static final String EVENT_COMMUNITY_CLASSIFY_EXPOSURE = "51044";
    public static final String EVENT_COMMUNITY_SHARE_SOURCE_CLICK = "51045";
    /**
     * The 52xxx block starts at 52014 and then jumps around; sorted, these lines cover 52001 to
     * 52020 except 52008, which EventID$Common holds.
     */
    public static final String EVENT_COMMUNITY_VOTE_CHANNEL_CLICK = "52014";
    public static final String EVENT_COMMUNITY_VOTE_CHANNEL_PUBLISH = "52015";
    public static final String EVENT_COMMUNITY_VOTE_CHANNEL_ADD = "52016";
    public static final String EVENT_COMMUNITY_VOTE_CHANNEL_DELETE = "52017";
    public static final String EVENT_COMMUNITY_VOTE_CHANNEL_SEND = "52018";
    public static final String EVENT_COMMUNITY_CONTENT_DETAIL_FAV = "52019";
    public static final String EVENT_COMMUNITY_CONTENT_DETAIL_DIALOG_IGNORE = "52020";
    /**
     * 52011, 52010 and 52009 appear in descending order, and that order has no effect on their
     * values.
     */
    public static final String EVENT_COMMUNITY_IGNORE = "52011";
    public static final String EVENT_COMMUNITY_CHANNEL_LIKE = "52010";
    public static final String EVENT_COMMUNITY_REPLY_COMMENT = "52009";
    public static final String EVENT_COMMUNITY_FOLLOW_ITEM_CLICK = "52013";
    public static final String EVENT_COMMUNITY_FOLLOW_ITEM_CHANNEL_NAME_CLICK = "52012";
    public static final String EVENT_COMMUNITY_CHANNEL_DETAIL_FOLLOW = "52006";
    /**
     * 52004 comes before the 52001 to 52003 exposure codes and 52005 comes after them, so check by
     * value rather than by position when adding a code.
     */
    public static final String EVENT_COMMUNITY_CHANEL_OWNER = "52004";
    public static final String EVENT_COMMUNITY_BANNER_EXPOSURE = "52001";
    public static final String EVENT_COMMUNITY_MINE_CONCERN_EXPOSURE = "52002";
    public static final String EVENT_COMMUNITY_MINE_CREATE_EXPOSURE = "52003";
    public static final String EVENT_COMMUNITY_CHANNEL_INVITE_FRIEND = "52005";
    public static final String EVENT_COMMUNITY_CHANNEL_DETAIL_UNFOLLOW = "52007";
    /**
     * 03059 keeps its leading zero and belongs to the 03xxx range that EventID$Common also uses
     * for 03029 and 03047.
     */
    public static final String EVENT_MGJFORUM_GOTOCHANGE_USERNAME = "03059";

    public EventID$Community() {
        // Reference the hotpatch marker class so this class is not pre-verified.
        try {
            // Resolving the class literal neither creates nor initializes the marker class; a
            // Throwable from loading it is caught and dropped.
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
