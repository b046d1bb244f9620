package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Mixes constants with blank finals assigned in the static block. Only the constants can be switch
 * case labels or annotation values; the others are read from this class at run time.
 */
public final class R$drawable {
	
	public static final int back_btn = 2130837572;
	public static final int close_btn_bg = 2130837726;
	public static final int contact_btn_bg = 2130837733;
	public static final int share_icon = 2130839151;
	public static final int share_qrcode_icon = 2130839191;
	public static final int share_logo_icon = 2130839157;
	/**
	 * These three are set in the static block. share_logo_321 here (2130839156) differs from
	 * R$mipmap.share_logo_321 (2130903046), so the type class decides which resource the name
	 * means.
	 */
	public static final int share_logo_1212;
	public static final int share_logo_321;
	public static final int share_logo_ordinary;
	public static final int share_xd_icon = 2130839200;
	public static final int share_xiaodian_icon = 2130839201;

	/**
	 * 新分享弹框的背景图
	 */
	public static final int share_qq_bg;
	/**
	 * Each of these share backgrounds is a blank final. It must be assigned exactly once in the
	 * static block, or compilation fails.
	 */
	public static final int share_wechat_bg;
	public static final int share_friend_bg;
	public static final int share_save_bg;
	public static final int share_copy_bg;
	public static final int share_qrcode_bg;
	public static final int share_im_bg;
	public static final int share_twitter_bg;
	public static final int share_pinterest_bg;
	public static final int share_qzone_bg;
	public static final int share_sina_bg;
	public static final int share_facebook_bg;
	public static final int share_user_default_bg;

	/**
	 * 标签动效
	 */
	public static final int lightly_tag_bg_flipped = 2130838628;
	public static final int lightly_tag_bg_normal = 2130838629;
	public static final int lightly_tag_brand_icon = 2130838630;
	public static final int lightly_tag_people_icon = 2130838631;
	public static final int lightly_tag_scale_dot = 2130838632;
	public static final int lightly_tag_spread_dot = 2130838633;
	
	public static final int fan_ani_view;
	public static final int unfan_ani_view;
	
    /**
     * The same name exists in R$mipmap and R$string with other ids (2130903050 and 2131165483), so
     * the class prefix matters.
     */
    public static final int share_save_to_local;
    public static final int mg_share_cancel_bg = 2130838653;
    
    /**
     * 新版分享
     */
    public static final int share_shadow = 2130839195;
    
	public static final int share_memorial_bg;
    public static final int share_pricelogo321 = 2130839169;
    public static final int share_punch_card_avatar_bg = 2130839170;
    public static final int share_punch_card_blue_bg = 2130839175;
    public static final int share_punch_card_bg_blue_line;
    public static final int share_punch_card_bg_green_line;
    public static final int share_punch_card_bg_orange_line;
    public static final int share_punch_card_bg_yellow_line;
    public static final int share_punch_card_bottom_bg = 2130839176;
    public static final int share_punch_card_count_blue_bg;
    public static final int share_punch_card_count_green_bg;
    public static final int share_punch_card_count_orange_bg;
    public static final int share_punch_card_count_yellow_bg;
    public static final int share_punch_card_curve = 2130839182;
    public static final int share_punch_card_green_bg;
    public static final int share_punch_card_line = 2130839184;
    public static final int share_punch_card_logo = 2130839185;
    public static final int share_punch_card_orange_bg;
    public static final int share_punch_card_qr_code_logo = 2130839187;
    public static final int share_punch_card_yellow_bg;
    public static final int share_memorial_logo = 2130839160;
    public static final int share_note_avatar_bg = 2130839163;
    public static final int share_note_content_bg = 2130839164;
    public static final int share_note_default_avatar = 2130839165;
    public static final int share_note_logo = 2130839166;
    /**
     * share_model_close_btn and share_model_load_image_failed also exist in R$mipmap with
     * different ids (2130903048, 2130903049).
     */
    public static final int share_model_close_btn = 2130839161;
    public static final int share_model_load_image_failed = 2130839162;
    public static final int constellation_share_bg = 2130837732;
    /**
     * This field is a static-block value, while its image_ly neighbour is a constant. Only the
     * constant one can be a case label.
     */
    public static final int detail_share_model_desc_ly_bg;
    public static final int detail_share_model_image_ly_bg = 2130837771;
    public static final int detail_share_model_lifestyle_bg;
    public static final int food_share_model_image_ly_bg = 2130837875;
    public static final int food_share_model_lifestyle_bg;
    public static final int share_life_detail_avatar_bg = 2130839153;
    public static final int share_life_food_avatar_bg = 2130839154;
    public static final int user_share_model_avatar_bg = 2130839340;
    public static final int user_share_model_desc_bg;
    public static final int user_share_model_desc_ly_bg;
    public static final int user_share_model_qrcode_center_img = 2130839343;
    public static final int memorial_share_model_text_ly_bg = 2130838648;
    public static final int memorial_share_model_image_ly_bg = 2130838647;
    public static final int memorial_share_qrcode_ly_bg = 2130838649;
    public static final int share_note_top_bg;
    public static final int share_punch_card_content_bg = 2130839177;
    public static final int shop_share_avatar_rect = 2130839213;
    public static final int shop_share_model_bg;
    public static final int shop_share_goods_image_bg = 2130839214;
    public static final int goods_share_321price_corner_bg = 2130837883;
    public static final int goods_share_model_bottom_corner = 2130837884;
    public static final int goods_share_model_mogulogo = 2130837886;
    public static final int goods_share_model_top_corner_bg = 2130837887;
    public static final int goods_share_price_corner_bg = 2130837888;
    public static final int goods_share_model_ly_bg;
    public static final int goods_shop_logo_border = 2130837889;
    public static final int qrcode_share_logo;
    public static final int qrcode_share_xd_logo;

    //对话框
    public static final int dy_dialog_positive_btn_bg = 2130837788;
    public static final int dy_loadfail = 2130837792;
    public static final int dy_dialog_positive_btn_bg_disabled = 2130837789;
    public static final int dy_dialog_positive_btn_bg_normal = 2130837790;
    public static final int dy_dialog_positive_btn_bg_pressed = 2130837791;
    
    //对话框按钮
    public static final int positive_btn_bg = 2130838904;
    public static final int positive_btn_bg_disabled = 2130838905;
    public static final int positive_btn_bg_normal = 2130838906;
    public static final int positive_btn_bg_pressed = 2130838907;

    public static final int negative_btn_bg = 2130838702;
    public static final int negative_btn_bg_disabled = 2130838703;
    public static final int negative_btn_bg_normal = 2130838704;
    public static final int negative_btn_bg_pressed = 2130838705;

    public static final int cccc = 2130837700;
    
    public static final int pink_color = 2130838886;
    public static final int red_color = 2130838932;
    
    //图片滤镜
	public static final int brannan_contrast = 2130837655;
	public static final int brannan_luma = 2130837656;
	public static final int brannan_process = 2130837657;
	public static final int brannan_screen = 2130837658;
	public static final int earlybird_blowout = 2130837793;
	public static final int earlybird_curves = 2130837794;
	public static final int earlybird_map = 2130837795;
	public static final int earlybird_overlay_map = 2130837796;
	public static final int in1977_map = 2130838576;
	public static final int inkwell_map = 2130838580;
	public static final int overlay_map = 2130838726;
	public static final int rise_map = 2130838938;
	public static final int sierra_map = 2130839218;
	public static final int sierra_vignette = 2130839219;
	public static final int toaster_color_shift = 2130839298;
	public static final int toaster_curves = 2130839299;
	public static final int toaster_metal = 2130839300;
	public static final int toaster_overlay_map_warm = 2130839301;
	public static final int toaster_soft_light = 2130839302;
	public static final int vignette_map = 2130839347;
	public static final int xpro_map = 2130839378;

	/**
	 * Ids rise in text order of the names, not by numeric suffix: im_e0 = 2130838340, im_e1 =
	 * 2130838341, im_e10 = 2130838342, im_e2 = 2130838352. Never compute an id from the suffix.
	 */
	public static final int im_e0 = 2130838340;
	public static final int im_e1 = 2130838341;
	public static final int im_e10 = 2130838342;
	public static final int im_e11 = 2130838343;
	public static final int im_e12 = 2130838344;
	public static final int im_e13 = 2130838345;
	public static final int im_e14 = 2130838346;
	public static final int im_e15 = 2130838347;
	public static final int im_e16 = 2130838348;
	public static final int im_e17 = 2130838349;
	public static final int im_e18 = 2130838350;
	public static final int im_e19 = 2130838351;
	/**
	 * im_e2 comes after im_e19 in id order, not right after im_e1.
	 */
	public static final int im_e2 = 2130838352;
	public static final int im_e20 = 2130838353;
	public static final int im_e21 = 2130838354;
	public static final int im_e22 = 2130838355;
	public static final int im_e23 = 2130838356;
	public static final int im_e24 = 2130838357;
	public static final int im_e25 = 2130838358;
	public static final int im_e26 = 2130838359;
	public static final int im_e27 = 2130838360;
	public static final int im_e28 = 2130838361;
	public static final int im_e29 = 2130838362;
	public static final int im_e3 = 2130838363;
	public static final int im_e30 = 2130838364;
	public static final int im_e31 = 2130838365;
	public static final int im_e32 = 2130838366;
	public static final int im_e33 = 2130838367;
	public static final int im_e34 = 2130838368;
	public static final int im_e35 = 2130838369;
	public static final int im_e36 = 2130838370;
	public static final int im_e37 = 2130838371;
	public static final int im_e38 = 2130838372;
	public static final int im_e39 = 2130838373;
	public static final int im_e4 = 2130838374;
	public static final int im_e40 = 2130838375;
	public static final int im_e41 = 2130838376;
	public static final int im_e42 = 2130838377;
	public static final int im_e43 = 2130838378;
	public static final int im_e44 = 2130838379;
	public static final int im_e45 = 2130838380;
	public static final int im_e5 = 2130838381;
	public static final int im_e6 = 2130838382;
	public static final int im_e7 = 2130838383;
	public static final int im_e8 = 2130838384;
	public static final int im_e9 = 2130838385;
	
	
    //视频播放器
    public static final int mg_loading = 2130838652;
    public static final int title_bg = 2130839296;
    public static final int travel = 2130839326;
    public static final int video_bg_bar = 2130839345;
    public static final int video_thumb_bar = 2130839346;
    public static final int toast_bg = 2130839297;
    
    
    public static final int icon_watermark = 2130838269;
    
    //贴图编辑
    public static final int transform_btn_bg = 2130839315;

	public static final int check_mark = 2130837719;
	public static final int detail_goods_presale_rule_close_icon = 2130837769;
	public static final int double12_banner = 2130837781;

    static {
        // Assignments follow name order. Removing one leaves a blank final unassigned and breaks
        // the build; assigning twice also fails.
        detail_share_model_desc_ly_bg = 2130837770;
        detail_share_model_lifestyle_bg = 2130837772;
        fan_ani_view = 2130837842;
        food_share_model_lifestyle_bg = 2130837876;
        goods_share_model_ly_bg = 2130837885;
        qrcode_share_logo = 2130838911;
        qrcode_share_xd_logo = 2130838912;
        share_copy_bg = 2130839148;
        share_facebook_bg = 2130839149;
        share_friend_bg = 2130839150;
        share_im_bg = 2130839152;
        share_logo_1212 = 2130839155;
        share_logo_321 = 2130839156;
        share_logo_ordinary = 2130839158;
        share_memorial_bg = 2130839159;
        share_note_top_bg = 2130839167;
        share_pinterest_bg = 2130839168;
        share_punch_card_bg_blue_line = 2130839171;
        share_punch_card_bg_green_line = 2130839172;
        share_punch_card_bg_orange_line = 2130839173;
        share_punch_card_bg_yellow_line = 2130839174;
        share_punch_card_count_blue_bg = 2130839178;
        share_punch_card_count_green_bg = 2130839179;
        share_punch_card_count_orange_bg = 2130839180;
        share_punch_card_count_yellow_bg = 2130839181;
        share_punch_card_green_bg = 2130839183;
        share_punch_card_orange_bg = 2130839186;
        share_punch_card_yellow_bg = 2130839188;
        share_qq_bg = 2130839189;
        share_qrcode_bg = 2130839190;
        share_qzone_bg = 2130839192;
        share_save_bg = 2130839193;
        share_save_to_local = 2130839194;
        share_sina_bg = 2130839196;
        share_twitter_bg = 2130839197;
        share_user_default_bg = 2130839198;
        share_wechat_bg = 2130839199;
        shop_share_model_bg = 2130839215;
        unfan_ani_view = 2130839333;
        user_share_model_desc_bg = 2130839341;
        user_share_model_desc_ly_bg = 2130839342;
    }
	
    /**
     * Construction continues even if the BreakPreverified reference throws, since every Throwable
     * is swallowed.
     */
    public R$drawable() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }
    
}
