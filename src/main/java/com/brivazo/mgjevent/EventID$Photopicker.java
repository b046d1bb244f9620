/*
 * Declares string event codes as public compile-time constants, mostly in the 171xx range plus
 * 07004 to 07006, 07054 and 17072. The constructor only references the BreakPreverified class
 * literal and swallows any Throwable.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Photopicker
{
    //17相机
    public static final String EVENT_CAMERA_CAPTURE = "17100";
    public static final String EVENT_CAMERA_MODE = "17101";
    public static final String EVENT_FLASH_SWITCH = "17103";
    public static final String EVENT_BOOSTER_SWITCH = "17104";
    public static final String EVENT_CAMERA_SWITCH = "17105";
    public static final String EVENT_CAMER_RATIO = "17106";
    public static final String EVENT_FULL_PREVIEW = "17109";

    //按钮
    public static final String EVEENT_CAMERA_NEXT = "17107";

    //相册
    public static final String EVENT_ALBUM_NEXT = "17108";
    public static final String EVENT_ALBUM_LIST_SHOW = "17110";
    public static final String EVENT_ALBUM_LIST_SELECT = "17111";
    public static final String EVENT_ALBUM_SLIDE_DELETE = "17112";

    public static final String EVENT_SELECT_PICTURE_COUNT = "17113";

    //添加订单发布图片pickerview
    public static final String EVENT_POSTGOODS_PHOTOPICKER_TAKEPHOTO = "07004";
    public static final String EVENT_POSTGOODS_IMAGE_PICKER_CLOSE = "07005";
    public static final String EVENT_POSTGOODS_ALBUM_CHANGE = "07006";

    /**
     * Its value, 07054, directly follows the 07053 held by EventID$Photoedit, so consecutive 070xx
     * numbers in this package live in different classes.
     */
    public static final String EVEENT_GOODSPUHLISH_CAMERA_NEXT = "07054";

    public static final String EVENT_LIFESTYLE_IMAGE_PICKER_CLOSE = "17072";

    /**
     * Any Throwable raised while resolving the class literal is caught and dropped, so creating an
     * instance never fails on that line.
     */
    public EventID$Photopicker()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
