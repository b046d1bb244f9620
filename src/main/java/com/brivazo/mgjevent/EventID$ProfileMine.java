/*
 * Declares string event codes as public compile-time constants: a consecutive run from 08001 to
 * 08021, four 030xx codes and one 900xx code. The constructor only references the BreakPreverified
 * class literal and drops any Throwable.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$ProfileMine
{

    /**
     * The values from 08001 to 08021 are consecutive with no gaps, and their numeric order matches
     * the order in which the fields are declared.
     */
    public static final String EVENT_PROFILE_MINE_FOLLOW = "08001"; //点击关注
    public static final String EVENT_PROFILE_MINE_FANS = "08002"; //点击粉丝
    public static final String EVENT_PROFILE_MINE_IN = "08003"; //进入我的界面
    public static final String EVENT_PROFILE_MINE_OUT = "08004"; //退出我的界面
    public static final String EVENT_PROFILE_MINE_PUBLIC = "08005"; //点击发布
    public static final String EVENT_PROFILE_MINE_FAV = "08006"; //点击收藏
    public static final String EVENT_PROFILE_MINE_AVATAR = "08007"; //点击头像
    public static final String EVENT_PROFILE_MINE_INFO = "08008"; //点击个人资料
    public static final String EVENT_PROFILE_MINE_BACKGROUND = "08009"; //点击背景
    public static final String EVENT_PROFILE_MINE_CART = "08010"; //点击购物车
    public static final String EVENT_PROFILE_MINE_LEFTCLICK = "08011"; //点击左区
    public static final String EVENT_PROFILE_MINE_LEFTSILDER = "08012"; //滑动左区
    public static final String EVENT_PROFILE_FILTER_ITEM = "08013"; //点击筛选单元
    public static final String EVENT_PROFILE_FILTER_LIFESTYLE = "08014"; //点击我的风格
    public static final String EVENT_PROFILE_TAG_SELECTTAG = "08015"; //点击确定选择标签
    public static final String EVENT_PROFILE_GOTOTAG = "08016"; //点击跳转修改标签
    public static final String EVENT_PROFILE_NOTE_CREATE_NEW = "08017"; //点击新建手记
    public static final String EVENT_PROFILE_NOTE_SHARE = "08018"; //点击发送到朋友圈
    public static final String EVENT_PROFILE_TALLY_CLICK = "08019"; //点击记帐
    public static final String EVENT_PROFILE_FOOD_CLICK = "08020"; //点击吃吃
    public static final String EVENT_MGJME_SPORT = "08021"; //点击美体瑜伽 falgs:sport

    /**
     * These four codes belong to the 030xx range otherwise used by EventID$Profile, picking up
     * after its highest value, 03053.
     */
    public static final String EVENT_MGJME_SETUSERNAME_DONE = "03055";
    public static final String EVENT_MGJME_SETUSERNAME_CANCEL = "03056";
    public static final String EVENT_MGJME_GOTOCHANGE_USERNAME = "03057";
    public static final String EVENT_MGJME_LEAD_SETUNAME = "03058";

    /**
     * 90041 is the only 900xx value among these classes; the other 9xxxx values in this package
     * begin with 91.
     */
    public static final String PROFILE_SETTING_CLICK_SAFECENTER = "90041";

    /**
     * The local variable only holds the class literal. Because the catch takes Throwable, a
     * failure to resolve BreakPreverified never escapes the constructor.
     */
    public EventID$ProfileMine()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
