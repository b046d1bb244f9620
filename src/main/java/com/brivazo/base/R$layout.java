package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Only dynamic_empty_view and the base and progress layouts are constants. The share, fan, presale
 * and video layouts are read from this class at run time.
 */
public final class R$layout {
	
	public static final int dynamic_empty_view = 2130968903;

	/**
	 * Assigned in the static block, so a changed value reaches callers without recompiling them.
	 */
	public static final int share_note_model;
	
	public static final int fan_pop_view;
	
    public static final int mg_share_layout;
    public static final int mg_shop_share_model;
    
    /**
     * 新版分享
     */
    public static final int mg_memorial_day_share_model;
    public static final int mg_detail_share_model;
    public static final int mg_constellation_share_model;
    public static final int mg_user_share_model;
    public static final int mg_food_share_model;
    public static final int mg_punch_card_share_model;
    public static final int mg_goods_share_model;
    public static final int mg_lifestyle_detail_share_model;
    public static final int mg_user_share_model_new;
    
    //公共
    public static final int base_ly_act = 2130968707;
    public static final int base_title = 2130968708;
    public static final int progress_ly = 2130969293;
    public static final int view_dialog = 2130969344;
    
    public static final int detail_goods_presale_rule_layout;
    public static final int detail_goods_presale_rule_item_ly;
    
    
    //视频
	public static final int video_vv;
	public static final int video_mgu_layout;

    static {
        // Each blank final layout above is assigned exactly once here. A missing line is a compile
        // error.
        detail_goods_presale_rule_item_ly = 2130968892;
        detail_goods_presale_rule_layout = 2130968893;
        fan_pop_view = 2130968907;
        mg_constellation_share_model = 2130969164;
        mg_detail_share_model = 2130969165;
        mg_food_share_model = 2130969166;
        mg_goods_share_model = 2130969167;
        mg_lifestyle_detail_share_model = 2130969168;
        mg_memorial_day_share_model = 2130969169;
        mg_punch_card_share_model = 2130969170;
        mg_share_layout = 2130969171;
        mg_shop_share_model = 2130969172;
        mg_user_share_model = 2130969173;
        mg_user_share_model_new = 2130969174;
        share_note_model = 2130969309;
        video_mgu_layout = 2130969332;
        video_vv = 2130969333;
    }

    /**
     * Swallows any Throwable from the BreakPreverified reference; nothing else happens on
     * construction.
     */
    public R$layout() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }

}
