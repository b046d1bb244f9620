/*
 * Declares five-digit event codes as public static final String constants, so each is a
 * compile-time constant that javac copies into any class that reads it, and a changed value only
 * reaches callers that are recompiled. The constructor only touches the BreakPreverified class
 * literal and ignores any Throwable. All fields are static, so callers read them without creating
 * an instance.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Photoedit
{
    //美图
    public static final String EVENT_PHOTOEDIT_FILTER = "07009";
    public static final String EVENT_PHOTOEDIT_STICKER = "07008";
    //标签
    public static final String EVENT_PHOTOEDIT_TAGS = "07007";
    public static final String EVENT_PHOTOEDIT_EACH_FILTER = "07012";
    public static final String EVENT_PHOTOEDIT_EACH_STICKER = "07011";
    public static final String EVENT_PHOTOEDIT_EACH_TAG = "07010";
    public static final String EVENT_PHOTOEDIT_EACH_MEIFU_FILTER = "07034";
    public static final String EVENT_PHOTOEDIT_EACH_VIRTUAL_FILTER = "07035";
    public static final String EVENT_PHOTOEDIT_FINAL_CHOICE = "07013";
    
    public static final String EVENT_PHOTOEDIT_MEIFU = "07030";
    public static final String EVENT_PHOTOEDIT_PAINT = "07032";
    public static final String EVENT_PHOTOEDIT_VIRTUAL = "07031";
    public static final String EVENT_PHOTOEDIT_TAG_PICK_SELECTED = "07033";
    
    public static final String EVENT_GOODSPUBLISH_IMAGEEDIT_CROP_CHANGE = "07053"; //新商品编辑页
    public static final String EVENT_PHOTOEDIT_CROP = "07036";

    public static final String EVENT_POSTGOOD_STICKERS_CATEGORY = "07051";
    public static final String EVENT_POSTGOOD_STICKERS_SUBCATEGORY = "07052";
    /**
     * Unlike its neighbours, this value starts with "17". That prefix runs through
     * EventID$Photopicker, where 17101 and 17103 sit on either side of this 17102.
     */
    public static final String EVENT_ALBUM_MODE = "17102";
    public static final String EVENT_STICKER_EXPLORE = "07070";
    public static final String 贴纸资源位点击 = "07071";

    public EventID$Photoedit()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
