/*
 * Collects the app-wide event codes, from launch and page timing through image loading, push,
 * updates, network errors, screenshots and rating prompts, as public static final strings; the
 * constructor only references the hotpatch marker class. Because every field is a constant
 * variable, javac copies its value into each class that reads it, so an edited code reaches only
 * callers compiled against it. Codes are text rather than numbers: leading zeros, letters and 0x
 * prefixes are part of a value, and lengths range from five characters to ten. Nothing here checks
 * that a code differs from those in the other EventID$ classes.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Common {
    /**
     * Values with a 0x prefix are text of different lengths, eight hex digits in the first two and
     * six in IndexChannel_Exception, so each matches only its exact spelling.
     */
    public static final String TRACK_USER_LOCATION = "0x10000000";
    public static final String EVENT_EXPLORE = "0x00000000";
    public static final String IndexChannel_Exception = "0x999999";
    /**
     * The photo and APK codes use eight digits, 19890411 to 19890413 and 19890420, outside the
     * five-digit pattern most codes here follow.
     */
    public static final String EVENT_PHOTO_SCAN_TIME = "19890411";
    public static final String EVENT_PHOTO_HIT_CACHE = "19890412";
    public static final String EVENT_PHOTO_BUILD_CACHE = "19890413";
    public static final String EVENT_INSTALL_APK = "19890420";
    public static final String EVENT_ARCHIVE = "91004";
    public static final String EVENT_UNARCHIVE = "91005";
    public static final String EVENT_LOG_PTP = "50001";
    public static final String EVENT_FREEMARKET_FILTER_PRICE_CHOOSE = "50000";
    public static final String EVENT_LAUNCH_STEP1 = "91001";
    public static final String EVENT_LAUNCH_STEP2 = "91002";
    public static final String EVENT_SYSTEM_GET = "91003";
    public static final String EVENT_LOGIN_TIME = "91018";
    public static final String EVENT_APP_LAUNCH_TIME = "91009";
    public static final String EVENT_WATERFALL_TIME = "91010";
    public static final String EVENT_WATERFALL_FPS = "91066";
    public static final String EVENT_DETAIL_TIME = "91011";
    public static final String EVENT_ORDER_TIME = "91012";
    public static final String EVENT_ORDER_OPERATE_TIME = "91013";
    public static final String EVENT_CASHIER_DESK_TIME = "91014";
    public static final String EVENT_WALL_PARSE = "91008";
    public static final String EVENT_DETAIL_PARSE = "91007";
    public static final String EVENT_DETAIL_SHARE_START = "17208";
    public static final String EVENT_TIMELINE_PARSE = "91006";
    public static final String EVENT_REGISTER_TIME = "91022";
    /**
     * Codes 0f000 to 0f003 contain a letter, so they are not decimal numbers;
     * EVENT_CRONET_IMAGE_NO_CONN further down takes 0f002.
     */
    public static final String EVENT_IMAGEFAILED = "0f001";
    public static final String EVENT_IMAGELOAD = "0f000";
    public static final String EVENT_MOBILEDATA_COST = "0f003";
    public static final String EVENT_MOBILEDATA_FAILED = "91045";
    public static final String CACHE_FB_HIT = "94000";
    public static final String CACHE_PI_HIT = "94001";
    /**
     * Leading zeros are significant: 00096 and 96 are different strings, and an int field could
     * not keep them.
     */
    public static final String EVENT_BIGDATA_CLICK = "00096";
    public static final String EVENT_BIGDATA_EXPLORE = "00095";
    public static final String EVENT_TODAYEXTENSION_CLICK = "40001";
    public static final String EVENT_LARGEIMAGE_URL = "94003";
    /**
     * 940003 differs from EVENT_LARGEIMAGE_URL above only by one extra zero, six digits against
     * five.
     */
    public static final String EVENT_MGIMAGE_CRASHFIX = "940003";
    /**
     * The proxy and GPU codes are eight digits; 18560710 and 18560711 are adjacent, while 18790314
     * stands apart.
     */
    public static final String EVENT_WEBVIEW_PROXY = "18560710";
    public static final String EVENT_WEBVIRE_PROXY = "18790314";
    public static final String EVENT_CHROMIUM_GPU_ERROR = "18560711";
    public static final String EVENT_SHARPEN_ADJUST_CANCEL = "19085";
    public static final String EVENT_FOLLOW_USER = "01000";
    public static final String EVENT_UNFOLLOW_USER = "01101";
    public static final String EVENT_PROFILE_GOODS_SELECT = "03029";
    public static final String EVENT_HOTPERSON_CHECKMORE = "00072";
    public static final String EVENT_HOTPERSON_LIFESTYLE = "00074";
    public static final String EVENT_HOTPERSON_PROFILE = "00075";
    /**
     * The rate-prompt codes spread over 91201 to 91207; 91202 is not among them and is taken
     * instead by EVENT_ANIMATE_POPUPWINDOW_DISMISS_FAILED further down.
     */
    public static final String EVENT_INDEX_RATE_APP_DISAGREE = "91205";
    public static final String EVENT_INDEX_RATE_APP_AGREE = "91206";
    public static final String EVENT_INDEX_RATE_APP_SHOW = "91207";
    public static final String EVENT_RATE_APP_AGREE = "91201";
    public static final String EVENT_RATE_APP_DISAGREE = "91203";
    public static final String EVENT_RATE_APP_SHOW = "91204";
    public static final String EVENT_PROFILE_SHOP_CLICK = "03047";
    /**
     * The push codes run from 90001 to 90008 without gaps.
     */
    public static final String EVENT_PUSH_RECEIVE = "90001";
    public static final String EVENT_PUSH_OPEN = "90002";
    public static final String EVENT_PUSH_SDK_SEND = "90003";
    public static final String EVENT_PUSH_MAIN_RECEIVED = "90004";
    public static final String EVENT_PUSH_DATA_EXCEPTION = "90005";
    public static final String EVENT_PUSH_DOWNLOAD_BIGIMAGE = "90006";
    public static final String EVENT_PUSH_DOWNLOAD_BP_SUCCESS = "90007";
    public static final String EVENT_PUSH_DOWNLOAD_BP_FAIL = "90008";
    public static final String EVENT_VIDEO_PLAY = "19258";
    public static final String EVENT_VIDEO_PLAY_FAILED = "19259";
    public static final String EVENT_VIDEO_PLAY_FINISHED = "19260";
    public static final String EVENT_VIDEO_PLAY_COMPLETE = "19261";
    /**
     * The update codes are listed out of numeric order; together they fill 22001 to 22008, and the
     * timeout codes below use 22100 and 22101.
     */
    public static final String EVENT_UPDATE_CANCEL_DL = "22005";
    public static final String EVENT_UPDATE_CANCEL_INSTALL = "22008";
    public static final String EVENT_UPDATE_CLICK = "22001";
    public static final String EVENT_UPDATE_DOWNLOAD = "22002";
    public static final String EVENT_UPDATE_DOWNLOAD_FAILE = "22004";
    public static final String EVENT_UPDATE_DOWNLOAD_FORCE = "22003";
    public static final String EVENT_UPDATE_INSTALL_SUCCESS = "22007";
    public static final String EVENT_UPDATE_TO_INSTALL = "22006";
    /**
     * 4000f ends in a letter, and 01880001 on the next line keeps a leading zero, so neither
     * survives a round trip through an integer.
     */
    public static final String EVENT_URI_ERR = "4000f";
    public static final String EVENT_CPS_ERR = "01880001";
    public static final String EVENT_STICKER_POINT = "07072";
    public static final String EVENT_CRONET_IMAGE_NO_CONN = "0f002";
    public static final String EVENT_FREEMARKET_FILTER_PRICE_ENTER = "50002";
    public static final String EVENT_FREEMARKET_FILTER_PRICE_CLEAR = "50003";
    public static final String EVENT_FREEMARKET_FILTER = "50004";
    public static final String EVENT_FREEMARKET_FILTER_KEYWORD = "50005";
    public static final String EVENT_FLOAT_CLICK = "00045";
    public static final String EVENT_FLOAT_WEB_CLICK_URL = "00046";
    public static final String EVENT_FLOAT_PUSH = "00050";
    public static final String EVENT_FLOAT_BOOT = "00051";
    public static final String EVENT_FLOAT_WEB_URL = "00049";
    public static final String EVENT_FLOAT_WEB_URL_ERROT = "00052";
    public static final String EVENT_INVALID_TOKEN = "91120";
    public static final String EVENT_VOLLEY_TIMEOUT = "22101";
    public static final String EVENT_NET_TIMEOUT = "22100";
    public static final String EVENT_NET_CONTENT_LEN = "92000";
    public static final String EVENT_ANTI_CRASH = "91051";
    public static final String EVENT_CACHE_INFO = "00040";
    public static final String EVENT_MAINTHREAD_STUCK = "91111";
    public static final String EVENT_SYSTEM_PERFORMANCE = "91090";
    public static final String EVENT_SYSTEM_MEMORY = "91091";
    public static final String EVENT_MODULE_PROFILE = "91300";
    /**
     * This code has ten digits, and 8989898911 exceeds Integer.MAX_VALUE of 2147483647, so
     * Integer.parseInt would throw on it, though Long.parseLong would not.
     */
    public static final String EVENT_QRCODE_READ_OOM = "8989898911";
    public static final String EVENT_PICASSO_CHANGE_DOWNLOADER = "91200";
    public static final String EVENT_ANIMATE_POPUPWINDOW_DISMISS_FAILED = "91202";
    /**
     * 001009 is six characters with two leading zeros, so it differs from the five-character 01009
     * and from the number 1009.
     */
    public static final String EVENT_GO_CATE_WALL_EXPOSE = "001009";
    public static final String EVENT_LAUNCHAPP_EXTERNAL = "91021";
    public static final String EVENT_COMMON_SHARE_ITEM_CLICK = "91041";
    public static final String EVENT_SCROLLTOTOP_CLICK = "91042";
    public static final String EVENT_SCROLLTOTOP_STATUSBAR_CLICK = "91043";
    public static final String EVENT_ENTER_FOREGROUND = "91040";
    public static final String EVENT_CPARAM_EXPLORE = "91052";
    public static final String EVENT_LAUNCH_SHORTCUT = "91044";
    public static final String EVENT_CRONET_INIT_FAILED = "91025";
    public static final String EVENT_SCREENSHOT = "91046";
    public static final String EVENT_SCREENSHOT_SAFETY = "91047";
    public static final String EVENT_SCREENSHOT_ALERT = "91048";
    public static final String EVENT_SCREENSHOT_FEEDBACK = "91049";
    public static final String EVENT_LAUNCH_FROM_USEARACTIVITY = "91039";
    public static final String EVENT_LAUNCH_FROM_UNIERSALLINK = "91038";
    public static final String EVENT_COMMUNITY_ENTRY = "110001";
    public static final String EVENT_START_ANIMATION_JUMP_URL_CLICK = "91100";
    public static final String EVENT_START_ANIMATION_SHOW = "91101";
    /**
     * Server errors split by kind: 93001 for 5xx responses, 93003 for 4xx responses, and 93002
     * between them for JSON parse failures.
     */
    public static final String SERVER_ERR_5XX = "93001";
    public static final String SERVER_ERR_JSON_PARSE_ERROR = "93002";
    public static final String SERVER_ERR_4XX = "93003";
    public static final String SIGNATURE_ERROR = "99999";
    public static final String EVENT_PAGE_DISPLAY_TIME = "31001";
    /**
     * These community codes sit here rather than in EventID$Community; 52008 in particular is the
     * one gap in that class's 52001 to 52020 range.
     */
    public static final String EVENT_COMMUNITY_CHINNELINFO_EXPOSURE = "53003";
    public static final String EVENT_COMMUNITY_CONTENTDETAIL_EXPOSURE = "53004";
    public static final String EVENT_COMMUNITY_CONTENT_DETAIL_REPLY_COMMENT = "52008";

    public EventID$Common() {
        // Reference the hotpatch marker class so this class is not pre-verified.
        try {
            // Catching Throwable means a missing or broken marker class cannot make construction
            // fail.
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
