/*
 * Declares string event codes as public compile-time constants, mostly 070xx values that share one
 * numbering run with the other EventID classes in this package, plus 09093 and two 910xx codes.
 * Readers use the fields statically and get their values inlined at compile time. The constructor
 * only touches the BreakPreverified class literal inside a try that drops any Throwable.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Postcenter
{
    //图片添加
    public static final String EVENT_POSTCENTER_DELETEPHOTO = "07014";
    public static final String EVENT_POSTCENTER_PHOTOEDIT = "07015";
    public static final String EVENT_POSTCENTER_IMAGEEDIT_CROP_COMPLETE = "07037";
    public static final String EVENT_POSTCENTER_IMAGEEDIT_CROP_CHANGE = "07038";
    public static final String EVENT_POSTCENTER_IMAGEEDIT_RATATE_COMPLETE = "07039";
    public static final String EVENT_POSTCENTER_IMAGEEDIT_CLICK_EACH_FILTER = "07040";
    public static final String EVENT_POSTCENTER_IMAGEEDIT_FILTER_COMPLETE = "07041";


    /**
     * 09093 is the only 090xx value among these classes.
     */
    public static final String EVENT_POSTCENTER_GOODS = "09093";
    public static final String EVENT_POSTCENTER_CHOOSE_GOODS_CATEGORY = "07027";
    public static final String EVENT_POSTCENTER_ADDMORESKU = "07026";
    public static final String EVENT_POSTCENTER_STICKERS_ADDED = "07028";
    public static final String EVENT_POSTCENTER_STICKERS_POST = "07029";
    
    //地理位置
    public static final String EVENT_POSTCENTER_CLOSELOCATION = "07016";
    /**
     * The numbers between 07016 and 07021 are spread over several places: 07018 is declared below,
     * and 07019 and 07020 are held by EventID$Setting.
     */
    public static final String EVENT_POSTCENTER_OPENLOCATION = "07021";  //点击发布页面的位置
    
    //提交数据
    public static final String EVENT_POSTCENTER_FAIL = "07017";
    public static final String EVENT_POSTCENTER_SUCCESS = "07022";

    //发布结果回传
    public static final String EVENT_POSTCENTER_SHARE = "07018";
    public static final String EVENT_GOODS_SHARE_SUCCESS = "07068";
    public static final String POSTCENTER_GOODS_SHARE = "07069";

    //保存草稿
    public static final String EVENT_POSTCENTER_SAVE_GOODS = "91019";
    public static final String EVENT_POSTCENTER_SAVE_SUCCESS = "91020";
    public static final String GOODS_PUBLISH_CANCEL = "07067";

    public static final String EVENT_PUBLISH_GOOD_STICKER_CATEGORY = "07057";
    public static final String EVENT_PUBLISH_GOOD_STICKER_SUBCATEGORY = "07058";
    public static final String GOODSPUBLISH_SAVE_FAIL = "07073";
    public static final String GOODSPUBLISH_SHARE_FAIL = "07074";
    public static final String GOODSPUBLISH_SHARE_CANCEL = "07075";
    public static final String GOODSPUBLISH_SHARE_UNINSTALL = "07076";

    public EventID$Postcenter()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
