/*
 * Declares string event codes in the 070xx range as public compile-time constants. The
 * constructor's only statement references the BreakPreverified class literal inside a try that
 * swallows any Throwable.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Publish
{
    /**
     * The first three values run downward, 07003, 07002, 07001, against declaration order. The
     * rest interleave with codes held by EventID$Photoedit and EventID$Postcenter; for example,
     * 07050 here sits next to 07051 in EventID$Photoedit.
     */
    public static final String EVENT_PUBLIC_PHOTO = "07003";
    public static final String EVENT_PUBLIC_GOODS = "07002";
    public static final String EVENT_PUBLIC = "07001";
    public static final String EVENT_PUBLISH_IMAGEEDIT_CROP = "07042";
    public static final String EVENT_PUBLIC_POSTAGETEMPLATE = "07043";

    public static final String EVENT_PUBLIC_GOOD_SKU_CLICK = "07044";
    public static final String EVENT_PUBLIC_BRAND_GOOD_PUBLISH = "07045";
    public static final String EVENT_PUBLIC_GOOD_BRAND_SELECTED = "07046";

    public static final String EVENT_PUBLIC_GOOD_CATEGORY_SEARCH = "07048";

    public static final String EVENT_PUBLISH_GOOD_UPLOADIMAGE_FAIL = "07049";
    public static final String EVENT_PUBLISH_GOOD_FAIL = "07047";
    public static final String EVENT_POSTGOOD_STICKERS_IN = "07050";
    public static final String EVENT_PUBLIC_GOOD_CATEGORY_CLICK = "07062";

    public static final String EVENT_GOODPUBLISH_ADDCATEGORY = "07055";
    public static final String EVENT_GOODSPUBLISH_FINISH = "07056";
    public static final String EVENT_PUBLIC_GOOD_BRANDSELECTED = "07059";

    /**
     * 07060 and 07061 come just before 07062, which is declared higher up in this class.
     */
    public static final String EVENT_PUBLISHGOOD_FINISH_LOOK = "07060";
    public static final String EVENT_PUBLISHGOOD_CONTINUE = "07061";

    public EventID$Publish()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
