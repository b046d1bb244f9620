/*
 * Declares string event codes as public compile-time constants, almost all 030xx values grouped
 * under comment headings, plus one 910xx code. Because javac inlines such constants, a changed
 * value only reaches callers that are recompiled. The constructor does nothing but reference the
 * BreakPreverified class literal, catching and dropping any Throwable.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Profile
{
    //个人中心收藏列表
    public static final String EVENT_PROFILE_SHOP_GOODS_SELECT = "03032";

    public static final String EVENT_PROFILE_CATEGORY_SELECT = "03033";

    public static final String EVENT_PROFILE_TIMELINE = "03021";

    public static final String EVENT_PROFILE_TIMELINE_SELECT = "03028";

    public static final String EVENT_PROFILE_SHOP_CATRGORY = "03026";

    public static final String EVENT_PROFILE_SHOP_COMMODITY = "03025";

    public static final String EVENT_PROFILE_SHOP_DYNAMIC = "03027";
    //个人中心作者信息，进入作者认证标签
    public static final String EVENT_CERTIFIED_CLICK = "03020";

    //进入个人中心
    public static final String EVENT_PROFILE_SHOP_INDEX = "03024";
    /**
     * 03014 sits beside 03024 under the same heading, so the headings do not follow numeric
     * ranges.
     */
    public static final String EVENT_PROFILE_INFO = "03014";

    //个人中心分享
    public static final String EVENT_PROFILE_SHARE = "03001";
    public static final String EVENT_PROFILE_FOLLOWLIST = "03002";
    public static final String EVENT_PROFILE_FAVLIST = "03023";
    public static final String EVENT_PROFILE_FAVLIST_SELECTED = "03030";
    public static final String EVENT_PROFILE_GOODS = "03022";
    public static final String EVENT_PROFILE_FANS = "03003";
    public static final String EVENT_PROFILE_FOLLOW = "03004";
    public static final String EVENT_PROFILE_CHATPRIVATE = "03005";
    public static final String EVENT_PROFILE_PUBLIC = "03006";
    public static final String EVENT_PROFILE_FAV = "03007";
    public static final String EVENT_PROFILE_DETAIL = "03008";
    /**
     * This code leaves the 030xx range for 91032, while EventID$Shop keeps its comparable
     * load-time code, 04013, inside its own 040xx run.
     */
    public static final String EVENT_PROFILE_LOAD_TIME = "91032";


    //个人中心作者信息
    public static final String EVENT_PROFILE_SHOP_FEED = "03009";
    public static final String EVENT_PROFILE_SHOP_CATEGORY = "03010";
    public static final String EVENT_PROFILE_SHOP_MONTHNEW = "03011";
    public static final String EVENT_PROFILE_SHOP_ALLGOODS = "03012";
    public static final String EVENT_PROFILE_SHOP_WALL = "03013";

    public static final String EVENT_PROFILE_COMPONENT_SERVICECENTER = "03061";
    public static final String EVENT_PROFILE_COMPONENT_MODOUMARKET = "03060";
    public static final String EVENT_PROFILE_COMPONENT_SERVICE = "030061";

    //新手引导
    public static final String EVENT_PROFILE_GUIDE_SHOW = "03015";
    public static final String EVENT_PROFILE_GUIDE_POSTAVATAR = "03016";
    public static final String EVENT_PROFILE_GUIDE_FINISH = "03017";

    //地址修改
    public static final String EVENT_ADDRESS_AUTO_LOCATION = "03036";
    public static final String EVENT_ADDRESS_MODIFY_COMFIRM = "03035";

    //标签
    public static final String EVENT_PROFILE_NOTE_CLICK = "03037";
    public static final String EVENT_PROFILE_SIGN_CLICK = "03039";
    public static final String EVENT_PROFILE_CONSTELLATION_CLICK = "03038";
    public static final String EVENT_PROFILE_MENSENS = "03040";

    //我的页面
    public static final String EVENT_PROFILE_GALLERY_CLICK = "03041";
    /**
     * 03053 is declared next to 03041 rather than in numeric order. This class's 030xx values stop
     * at 03053, and EventID$ProfileMine continues the range with 03055 to 03058.
     */
    public static final String EVENT_PROFILE_GALLERY_PUBLISH_CLICK = "03053";
    public static final String EVENT_PROFILE_SETTING_CLICK = "03042";
    public static final String EVENT_PROFILE_ORDER_CLICK = "03043";
    public static final String EVENT_PROFILE_CART_CLICK = "03044";
    public static final String EVENT_PROFILE_MY_LIKE_CLICK = "03046";
    public static final String EVENT_PROFILE_VIP_CLICK = "03045";
    public static final String EVENT_PROFILE_WALLET_CLICK = "03048";
    public static final String EVENT_PROFILE_COUPONS_CLICK = "03049";
    public static final String EVENT_PROFILE_FINANCING_CLICK = "03050";
    public static final String EVENT_PROFILE_PROFILE_CLICK = "03051";
    public static final String EVENT_PROFILE_PROFILE_SHOP_CLICK = "03052";

    public EventID$Profile()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
