package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }

    /**
     * Top-level class named with "$", so its binary name "com.brivazo.base.R$anim" is the one a nested
     * R.anim would have. Lookup by that name reaches this class.
     */
    public static final class anim {

    	//标签动效
    	public static final int light_dot_scale_anim = 2131034172;
    	public static final int lightly_dot_spread_anim = 2131034173;

    	public static final int fade_anim_in = 2131034146;
    	public static final int fade_anim_out = 2131034147;
	
    	//关注动画
    	public static final int fav_anim1;
    	public static final int fav_anim2;

    	//视频播放器
        public static final int video_option_entry_from_bottom;
        public static final int video_option_leave_from_bottom;

        static {
            // Blank finals set here are not compile-time constants. Callers read them from this class
            // at run time, while fields with initializers are copied into callers by javac.
            fav_anim1 = 2131034150;
            fav_anim2 = 2131034151;
            video_option_entry_from_bottom = 2131034210;
            video_option_leave_from_bottom = 2131034211;
        }
    
        public anim() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                // Catching Throwable lets construction succeed even if BreakPreverified cannot be
                // loaded. The constructor has no other effect.
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }
    }

    public static final class array {

    	/**
    	 * Compile-time constant, so javac copies the value into each caller. Changing it only reaches
    	 * callers that are recompiled.
    	 */
    	public static final int default_emo_phrase = 2131296256;

	
        public array() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * These attr ids feed the arrays in R.styleable. Changing or adding one means checking that
     * array's order and its index constants.
     */
    public static final class attr {

    	//圆形图像
        public static final int type = 2130772011;
        /**
         * borderRadius has the lower id of the pair, which matches its slot 0 in
         * R.styleable.RoundImageView.
         */
        public static final int borderRadius = 2130771968;
    
    	//固定比例图像
    	public static final int heightBased = 2130772080;
    	public static final int fixedProportion = 2130772079;
    	public static final int maskedColor = 2130772081;
    	public static final int needColorMask = 2130772082;

        public static final int degree = 2130772192;

        public static final int fileImageView_heightBased = 2130772138;
        public static final int fileImageView_proportion= 2130772139;
    
        //Toast
        public static final int mgjToastStyle = 2130772140;
    
        //贴图编辑器
        public static final int stage_editable = 2130772218;
        //贴图
        public static final int sticker_transform_background = 2130772221;
        public static final int sticker_close_background = 2130772222;

        public static final int cover = 2130772375;
    
        public attr() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }
    }

    public static final class color {
        public static final int transparent = 2131558762;
        /**
         * Unlike its neighbours, white is assigned in the static block, so it is not a constant and
         * cannot be a switch case label.
         */
        public static final int white;

        public static final int negative_btn_text_color = 2131558814;
        public static final int positive_btn_text_color = 2131558816;
    
        //官方文字
        public static final int official_text0 = 2131558688;
        public static final int official_text1 = 2131558689;
        public static final int official_text2 = 2131558690;

        static {
            white = 2131558788;
        }
    
        public color() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Every field has an initializer, so callers hold copies of these values and see a change only
     * after recompiling.
     */
    public static final class dimen {

    	public static final int title_max_width = 2131230971;

        public static final int activity_horizontal_margin = 2131230724;
        public static final int activity_vertical_margin = 2131230725;
        public static final int base_title_bar_height = 2131230824;

    
        public dimen() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Mixes constants with blank finals assigned in the static block. Only the constants can be switch
     * case labels or annotation values; the others are read from this class at run time.
     */
    public static final class drawable {
	
    	public static final int back_btn = 2130837572;
    	public static final int close_btn_bg = 2130837726;
    	public static final int contact_btn_bg = 2130837733;
    	public static final int share_icon = 2130839151;
    	public static final int share_qrcode_icon = 2130839191;
    	public static final int share_logo_icon = 2130839157;
    	/**
    	 * These three are set in the static block. share_logo_321 here (2130839156) differs from
    	 * R.mipmap.share_logo_321 (2130903046), so the type class decides which resource the name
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
        public drawable() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }
    
    }

    /**
     * View ids. Constant fields can be switch case labels; those assigned in the static block cannot
     * and are read at run time.
     */
    public static final class id {
	
    	/**
    	 * progressbar (2131624375), progress_bar (2131625250) and progress (2131626683) are three
    	 * distinct ids. Using the wrong one looks up a different view.
    	 */
    	public static final int progressbar;
    	public static final int progress_bar = 2131625250;
    	public static final int circle = 2131623970;
    	public static final int round = 2131623971;
    	public static final int img_contain = 2131626061;
    	public static final int bottom_layout;
    	public static final int top_layout;
    	public static final int rl_bottom;
    	public static final int image1;
    	public static final int image2;
    	public static final int ll;
	

    	public static final int text = 2131624624;

        public static final int logo = 2131626056;
        public static final int user_share_logo;
        /**
         * A view id here. The same name in R$drawable and R$mipmap refers to images with other ids.
         */
        public static final int share_logo_icon;
        public static final int middle_text = 2131624502;
        public static final int duoduo_btn = 2131624505;

        //分享
        public static final int punch_card_count_view;
        public static final int punch_card_time;
        public static final int punch_card_title;
        public static final int punch_card_top_bg;
        public static final int punch_card_top_img;
        public static final int punch_card_content;
        public static final int punch_card_img;
        public static final int constellation_share_image_load_failed = 2131625996;
        public static final int constellation_share_ly;
        public static final int detail_share_avatar;
        public static final int detail_share_user_name;
        public static final int detail_share_1212_banner;
        public static final int days;
        public static final int days_later;
        public static final int memorial_share_ly;
        public static final int food_share_ly;
        public static final int goods_share_qrcode_ly;
        public static final int notes_share_image_ly = 2131626615;
        public static final int memorial_share_image;
        public static final int memorial_share_detail;
        public static final int memorial_share_desc_layout;
        public static final int memorial_share_qrcode;
        public static final int memorial_day;
        public static final int memorial_time;
        public static final int share_qr_code;
        public static final int shop_share_avatar;
        public static final int shop_share_name;
        public static final int shop_share_service_txt1;
        public static final int shop_share_service_txt2;
        public static final int shop_share_service_txt3;
        public static final int shop_share_sales;
        public static final int shop_header_sales_ly = 2131626075;
        public static final int shop_share_header_xd_icon;
        public static final int bg_base_info;
        //用户统计值
        public static final int baseInfo = 2131626098;
        //用户分享
        public static final int user_share_qrcode_ly;
        public static final int user_share_tips;
        public static final int user_share_qrcode_img;
        public static final int user_share_qrcode;
        public static final int user_share_qrcode_rl = 2131626104;
        public static final int user_share_avatar;
        public static final int user_share_desc;
        public static final int user_share_name;
        public static final int nickname_ll = 2131626100;
        public static final int certified_name;
        //关注数粉丝数
        public static final int follow;
        public static final int fans;
        public static final int user_share_1212_banner;
        public static final int anchor_sales = 2131626077;
        public static final int avatar_ly = 2131626099;
        public static final int avatar;
        //详情分享
        public static final int goods_share_qrcode_rl = 2131626036;
        public static final int goods_share_qrcode;
        public static final int detail_share_price;
        public static final int detail_share_desc_layout;
        public static final int detail_share_tips;
        public static final int detail_share_title;
        public static final int detail_share_qrcode;
        public static final int detail_share_image;
        public static final int detail_share_image_load_failed;
        public static final int constellation_image;
        public static final int food_share_image;
        public static final int food_share_image_ly = 2131626011;
        public static final int food_share_image_load_failed;
        public static final int food_share_desc_layout;
        public static final int food_share_qrcode;
        public static final int food_share_tips;
        public static final int food_share_title;
        public static final int food_share_avatar;
        public static final int food_share_user_name;
        public static final int goods_share_image;
        public static final int goods_share_image_load_failed;
        /**
         * share_logo, share_logo_icon and user_share_logo are separate ids and are not
         * interchangeable.
         */
        public static final int share_logo = 2131626043;
        public static final int detail_layout = 2131626044;
        public static final int detail_share_image_ly;
        public static final int food_qrcode_rl = 2131626015;
        public static final int share_ly = 2131626053;
        public static final int note_time_day;
        public static final int note_time_month;
        public static final int note_time_year;
        public static final int content_ly;
        public static final int constellation_share_qrcode;
        public static final int constellation_qrcode_rl = 2131625998;
        public static final int constellation_share_tips = 2131626000;
        public static final int goods_share_pricely321;
        public static final int goods_share_price321;
        public static final int note_share_qrcode;
        public static final int note_share_qrcode_inside = 2131626625;
        public static final int note_share_tips = 2131626626;
        public static final int note_share_desc_layout;
        public static final int detail_share_avatar_ly = 2131626040;
        public static final int food_share_avatar_ly = 2131626019;
        public static final int note_time_ly = 2131626618;
        public static final int user_share_desc_layout;
        public static final int user_share_qrcode_baseinfo = 2131626095;
        public static final int goods_share_name;
        public static final int goods_share_desc;
        public static final int goods_share_shop_icon;
        public static final int goods_share_shop_name;
        public static final int goods_descly;
        public static final int goods_share_price;
        public static final int goods_share_extra_price;
        public static final int note_user_name;
        public static final int note_share_image;
        public static final int note_share_text;
        public static final int mg_share_button_ly;
        public static final int goods_xiaodian_icon = 2131626027;
        public static final int tv_long_click_tip = 2131626038;
    
        //分享店铺
        public static final int shop_share_header_layout;
        public static final int shop_share_header_bg;
        public static final int shop_share_brivazo_logo;
        public static final int shop_share_header_bottom_rl;
        public static final int shop_share_header_bottom_bg;
        public static final int shop_share_service_layout;
        public static final int shop_share_service_img1;
        public static final int shop_share_service_img2;
        public static final int shop_share_service_img3;
        public static final int shop_share_collect_count;
        public static final int shop_share_goods_top3;
        public static final int share_tips = 2131626065;
    
        /**
         * left_btn, right_btn and right_image_btn are constants, so they can be case labels in a click
         * switch. title or message cannot.
         */
        public static final int left_btn = 2131624501;
        public static final int right_btn = 2131624503;
        public static final int right_image_btn = 2131624504;
        public static final int share_qrcode_inside = 2131626064;
    
        public static final int emotion_img;
        public static final int message;
        public static final int content = 2131624662;
        public static final int body = 2131624500;
        public static final int btn_screen_toggle;
        public static final int volumnView;
        public static final int seekbar;
        public static final int fail_img = 2131625157;
        public static final int play_btn;
        /**
         * btn_close (2131626684) and btn (2131625158) are unrelated ids despite the similar names.
         */
        public static final int btn_close;
        public static final int progress;
        public static final int btn = 2131625158;

    
        //网络视频id
        public static final int ll_videoview;
        public static final int rl_video;
        public static final int play_time;
        public static final int total_time;
        public static final int title_center_name = 2131625156;
        public static final int title_ly = 2131625155;
    
        //标题
        public static final int title;
    
        public static final int detail_goods_presale_rule_listview;
        public static final int detail_goods_presale_rule_close;
        public static final int detail_goods_presale_rule_image;

    
        //base
        public static final int base_ly_act_layout = 2131624497;
        public static final int base_layout_title = 2131624498;

        static {
            // Every blank final above must be assigned exactly once here, in name order. Class
            // initialization runs this block the first time any of these fields is read.
            avatar = 2131624652;
            bg_base_info = 2131626096;
            bottom_layout = 2131624421;
            btn_close = 2131626684;
            btn_screen_toggle = 2131626686;
            certified_name = 2131626101;
            constellation_image = 2131625997;
            constellation_share_ly = 2131625995;
            constellation_share_qrcode = 2131625999;
            content_ly = 2131625120;
            days = 2131626045;
            days_later = 2131626046;
            detail_goods_presale_rule_close = 2131625123;
            detail_goods_presale_rule_image = 2131625122;
            detail_goods_presale_rule_listview = 2131625121;
            detail_share_1212_banner = 2131626039;
            detail_share_avatar = 2131626041;
            detail_share_desc_layout = 2131626006;
            detail_share_image = 2131626002;
            detail_share_image_load_failed = 2131626003;
            detail_share_image_ly = 2131626001;
            detail_share_price = 2131626005;
            detail_share_qrcode = 2131626007;
            detail_share_tips = 2131626009;
            detail_share_title = 2131626008;
            detail_share_user_name = 2131626004;
            emotion_img = 2131626622;
            fans = 2131626103;
            follow = 2131626102;
            food_share_avatar = 2131626020;
            food_share_desc_layout = 2131626014;
            food_share_image = 2131626012;
            food_share_image_load_failed = 2131626013;
            food_share_ly = 2131626010;
            food_share_qrcode = 2131626016;
            food_share_tips = 2131626018;
            food_share_title = 2131626017;
            food_share_user_name = 2131626021;
            goods_descly = 2131626028;
            goods_share_desc = 2131626030;
            goods_share_extra_price = 2131626034;
            goods_share_image = 2131626022;
            goods_share_image_load_failed = 2131626023;
            goods_share_name = 2131626029;
            goods_share_price = 2131626031;
            goods_share_price321 = 2131626033;
            goods_share_pricely321 = 2131626032;
            goods_share_qrcode = 2131626037;
            goods_share_qrcode_ly = 2131626035;
            goods_share_shop_icon = 2131626025;
            goods_share_shop_name = 2131626026;
            image1 = 2131625164;
            image2 = 2131625165;
            ll = 2131625325;
            ll_videoview = 2131626682;
            memorial_day = 2131626047;
            memorial_share_desc_layout = 2131626051;
            memorial_share_detail = 2131626050;
            memorial_share_image = 2131626049;
            memorial_share_ly = 2131626042;
            memorial_share_qrcode = 2131626052;
            memorial_time = 2131626048;
            message = 2131624658;
            mg_share_button_ly = 2131626066;
            note_share_desc_layout = 2131626617;
            note_share_image = 2131626616;
            note_share_qrcode = 2131626624;
            note_share_text = 2131626623;
            note_time_day = 2131626619;
            note_time_month = 2131626620;
            note_time_year = 2131626621;
            note_user_name = 2131626627;
            play_btn = 2131626685;
            play_time = 2131626688;
            progress = 2131626683;
            progressbar = 2131624375;
            punch_card_content = 2131626060;
            punch_card_count_view = 2131626057;
            punch_card_img = 2131626062;
            punch_card_time = 2131626059;
            punch_card_title = 2131626058;
            punch_card_top_bg = 2131626054;
            punch_card_top_img = 2131626055;
            rl_bottom = 2131624757;
            rl_video = 2131626681;
            seekbar = 2131626687;
            share_logo_icon = 2131626024;
            share_qr_code = 2131626063;
            shop_share_avatar = 2131626072;
            shop_share_collect_count = 2131626078;
            shop_share_goods_top3 = 2131626079;
            shop_share_header_bg = 2131626068;
            shop_share_header_bottom_bg = 2131626071;
            shop_share_header_bottom_rl = 2131626070;
            shop_share_header_layout = 2131626067;
            shop_share_header_xd_icon = 2131626074;
            shop_share_brivazo_logo = 2131626069;
            shop_share_name = 2131626073;
            shop_share_sales = 2131626076;
            // Image and text ids interleave: img1 = 2131626081, txt1 = 2131626082, img2 = 2131626083.
            // Neither group is a contiguous range.
            shop_share_service_img1 = 2131626081;
            shop_share_service_img2 = 2131626083;
            shop_share_service_img3 = 2131626085;
            shop_share_service_layout = 2131626080;
            shop_share_service_txt1 = 2131626082;
            shop_share_service_txt2 = 2131626084;
            shop_share_service_txt3 = 2131626086;
            title = 2131624026;
            top_layout = 2131624419;
            total_time = 2131626689;
            user_share_1212_banner = 2131626105;
            user_share_avatar = 2131626091;
            user_share_desc = 2131626093;
            user_share_desc_layout = 2131626090;
            user_share_logo = 2131626097;
            user_share_name = 2131626092;
            user_share_qrcode = 2131626088;
            user_share_qrcode_img = 2131626094;
            user_share_qrcode_ly = 2131626087;
            user_share_tips = 2131626089;
            volumnView = 2131626690;
        }
    
        public id() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Only dynamic_empty_view and the base and progress layouts are constants. The share, fan, presale
     * and video layouts are read from this class at run time.
     */
    public static final class layout {
	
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
        public layout() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }

    }

    /**
     * Several names repeat ones in R$drawable with different ids, so always take the id from the class
     * matching the resource type.
     */
    public static final class mipmap {

    	//应用 ic
        public static final int ic_launcher = 2130903043;
        public static final int cart_red_point;
        public static final int cart_red_point_double;
        public static final int app_icon = 2130903040;
        /**
         * These ids (2130903048, 2130903049) differ from the same-named entries in R.drawable.
         */
        public static final int share_model_close_btn = 2130903048;
        public static final int share_model_load_image_failed = 2130903049;
        public static final int user_share_model_isv;
        //分享图标
        public static final int share_logo_321 = 2130903046;
        /**
         * share_logo_icon here (2130903047) is not R.drawable.share_logo_icon (2130839157) or the view
         * id in R.id.
         */
        public static final int share_logo_icon = 2130903047;
        /**
         * share_save_to_local and share_save_to_local_grey are separate ids (2130903050, 2130903051).
         */
        public static final int share_save_to_local = 2130903050;
        public static final int share_save_to_local_grey = 2130903051;
        public static final int share_shadow = 2130903052;
    
        //视频
        public static final int video_btn_pause;
        public static final int video_btn_play;
        public static final int video_btn_screen_full;
        public static final int video_btn_screen_small;
        public static final int video_btn_close = 2130903054;
        public static final int video_ring_icon;
        public static final int video_seekbar_point = 2130903060;

        static {
            // These eight are the only run-time-read values in this class. Each must be assigned
            // exactly once.
            cart_red_point = 2130903041;
            cart_red_point_double = 2130903042;
            user_share_model_isv = 2130903053;
            video_btn_pause = 2130903055;
            video_btn_play = 2130903056;
            video_btn_screen_full = 2130903057;
            video_btn_screen_small = 2130903058;
            video_ring_icon = 2130903059;
        }
    
        public mipmap() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }

    }

    /**
     * Constants and static-block values are mixed. Only the constants can be case labels or annotation
     * values.
     */
    public static final class string {
	
        public static final int action_settings = 2131165503;
        public static final int app_name = 2131165506;
        public static final int hello_world = 2131165591;
        public static final int cancel = 2131165536;
    
        public static final int finished;
    
        public static final int weibo_not_support = 2131166110;
        public static final int server_err = 2131166017;
        public static final int net_err = 2131165838;
        public static final int no_such_app_for_now = 2131165847;
        public static final int sticker_picker_last_used_category = 2131166062;
    
        //分享长按文案
        public static final int long_click_to_look_detail;
        /**
         * long_click_to_collect is a constant, while long_click_to_follow and
         * long_click_to_look_detail are set in the static block.
         */
        public static final int long_click_to_collect = 2131165454;
        public static final int long_click_to_follow;
        public static final int long_click_to_look_detail_small_screen;
        public static final int long_click_to_look_food_small_screen = 2131165750;
        public static final int long_click_to_look_memorial_small_screen = 2131165752;
        public static final int long_click_to_look_goods = 2131165751;
        public static final int long_click_to_look_food = 2131165749;
        public static final int long_click_to_look_constellation_small_screen = 2131165748;
    
        public static final int share_cancel = 2131165472;
        public static final int share_low_wechat = 2131166028;
        public static final int share_no_wechat = 2131166033;
        public static final int share_no_qq = 2131166030;
        public static final int share_no_qq_zone = 2131166031;
    
        //分享成功失败文案
    	public static final int share_qq_text;
    	public static final int share_qqzone_text;
    	public static final int share_wechat_text;
    	public static final int share_friendcicle_text;
    	public static final int share_copy_success;
    	public static final int share_copy_failed;
    	public static final int share_copy;
    	public static final int share_im_text;
    	public static final int share_twitter_text;
    	public static final int share_pinterest_text;
    	public static final int share_xinlang_text;
    	public static final int share_facebook_text;
    	public static final int share_qrcode;
    	public static final int share_failed_toast;
    	public static final int share_dialog_message_prefix;
    	public static final int share_cliptext_prefix;
	
    	public static final int share_title_with_bracket;
	
        public static final int share_wechat_goods_desc;
        public static final int share_shop_shop_collect;
        public static final int share_shop_shop_sales;
        public static final int share_user_follow_num_text;
        public static final int share_user_fan_num_text;
    
        //新版分享
        public static final int share_save_text;
        public static final int share_no_sdcard;
        public static final int share_save_fail;
        public static final int share_save_success;
    
        //新版分享
        public static final int to_look_detail;
        public static final int to_collect;
        public static final int to_follow;
        public static final int scan_to_buy;
        /**
         * Same name as in R$drawable and R$mipmap, but this is the text id. share_save_text is a
         * different string.
         */
        public static final int share_save_to_local = 2131165483;
    
        //视频
        public static final int video_timeformat = 2131166107;
        public static final int video_error;
        public static final int video_slash_left = 2131166106;
	
    	//时间
    	public static final int minute;
    	public static final int hour;
    	public static final int day;
	
    	//服务器错误
    	public static final int token_err = 2131166085;
    	public static final int net_err_xd = 2131165839;
	
    	//热修复
    	public static final int host_urgent_patch_message;
    	/**
    	 * The four host_urgent_patch ids follow name order: left_btn 2131165274, message 275,
    	 * right_btn 276, title 277.
    	 */
    	public static final int host_urgent_patch_title;
    	public static final int host_urgent_patch_right_btn;
    	public static final int host_urgent_patch_left_btn;
	
    	public static final int check_no_uname_dialog_tip;
    	public static final int check_uname_dialog_tip;

        static {
            // Each blank final string above is assigned exactly once here, in name order.
            check_no_uname_dialog_tip = 2131165540;
            check_uname_dialog_tip = 2131165541;
            day = 2131165555;
            finished = 2131165583;
            host_urgent_patch_left_btn = 2131165274;
            host_urgent_patch_message = 2131165275;
            host_urgent_patch_right_btn = 2131165276;
            host_urgent_patch_title = 2131165277;
            hour = 2131165593;
            long_click_to_follow = 2131165455;
            long_click_to_look_detail = 2131165456;
            long_click_to_look_detail_small_screen = 2131165457;
            minute = 2131165836;
            scan_to_buy = 2131166005;
            share_cliptext_prefix = 2131166022;
            share_copy = 2131165473;
            share_copy_failed = 2131166024;
            share_copy_success = 2131166025;
            share_dialog_message_prefix = 2131166026;
            share_facebook_text = 2131165474;
            share_failed_toast = 2131165475;
            share_friendcicle_text = 2131165476;
            share_im_text = 2131165477;
            share_no_sdcard = 2131166032;
            share_pinterest_text = 2131165478;
            share_qq_text = 2131165479;
            share_qqzone_text = 2131165480;
            share_qrcode = 2131165481;
            share_save_fail = 2131166034;
            share_save_success = 2131166035;
            share_save_text = 2131165482;
            share_shop_shop_collect = 2131166036;
            share_shop_shop_sales = 2131166037;
            share_title_with_bracket = 2131166039;
            share_twitter_text = 2131165484;
            share_user_fan_num_text = 2131166040;
            share_user_follow_num_text = 2131166041;
            share_wechat_goods_desc = 2131166042;
            share_wechat_text = 2131165485;
            share_xinlang_text = 2131165486;
            to_collect = 2131165492;
            to_follow = 2131165493;
            to_look_detail = 2131165494;
            video_error = 2131166105;
        }

        /**
         * Swallows any Throwable from the BreakPreverified reference.
         */
        public string() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * FadeAnimation and style_popup_animation are read at run time; the rest are compile-time
     * constants.
     */
    public static final class style {
	
        public static final int AppTheme = 2131427455;
        /**
         * Set in the static block, so it cannot be used where a constant expression is required.
         */
        public static final int FadeAnimation;
    
        //Toast
        public static final int MGJToastThemeDefault = 2131427524;
        public static final int MGJToastStyleDefault = 2131427523;

        public static final int style_popup_animation;

        //取消，确认按钮
        public static final int negative_btn_style_base = 2131427741;
        public static final int negative_btn_style_large = 2131427742;
        public static final int negative_btn_style_normal = 2131427743;
        public static final int negative_btn_style_small = 2131427744;
    
        public static final int positive_btn_style_base = 2131427751;
        public static final int positive_btn_style_large = 2131427752;
        public static final int positive_btn_style_normal = 2131427753;
        public static final int positive_btn_style_small = 2131427754;
    
        /**
         * Dialog is a style id; it is unrelated to the dialog layout ids in R.layout.
         */
        public static final int Dialog = 2131427506;

        static {
            // Each of these blank finals must be assigned exactly once.
            FadeAnimation = 2131427507;
            style_popup_animation = 2131427755;
        }
    
        public style() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }
    
    }

    /**
     * Each array lists attr ids. Its Name_attr constant is that attr's position in the array and is
     * used as the index into the styled attributes. Reorder an array and its index constants together.
     */
    public static final class styleable {
	
    	//圆形图像
        public static final int RoundImageView_borderRadius;
        public static final int RoundImageView_type;
        /**
         * borderRadius is at 0 and type at 1, matching RoundImageView_borderRadius and
         * RoundImageView_type in the static block.
         */
        public static final int[] RoundImageView = { R.attr.borderRadius, R.attr.type };
    
    	//固定比例图像
    	public static final int[] FixedProportionImageView = { R.attr.fixedProportion, R.attr.heightBased,  R.attr.maskedColor, R.attr.needColorMask};
        /**
         * The indexes run 0 to 3 in array order: fixedProportion, heightBased, maskedColor,
         * needColorMask.
         */
        public static final int FixedProportionImageView_fixedProportion;
        public static final int FixedProportionImageView_heightBased;
        public static final int FixedProportionImageView_maskedColor;
        public static final int FixedProportionImageView_needColorMask;
    
    
    
        public static final int[] RotateTextView = { R.attr.degree };
        public static final int RotateTextView_degree;

    
        public static final int[] MGFileImageView = {R.attr.fileImageView_heightBased, R.attr.fileImageView_proportion};
        /**
         * Literal indexes. They follow the array only while its order stays unchanged.
         */
        public static final int MGFileImageView_fileImageView_heightBased = 0;
        public static final int MGFileImageView_fileImageView_proportion= 1;

        /**
         * Holds platform attr ids, so the indexes refer to android.R.attr.textColor and
         * android.R.attr.background.
         */
        public static final int[] MGJToastStyle = {android.R.attr.textColor, android.R.attr.background};
        public static final int MGJToastStyle_android_textColor = 0;
        public static final int MGJToastStyle_android_background = 1;

        public static final int[] MGJToastTheme = {R.attr.mgjToastStyle};
        public static final int MGJToastTheme_mgjToastStyle = 0;

        //贴图编辑器
        public static final int[] Stage = {R.attr.stage_editable};
        public static final int Stage_stage_editable = 0;
        /**
         * The third entry has no named index constant; it is read at index 2.
         */
        public static final int[] Sticker = {R.attr.sticker_transform_background, R.attr.sticker_close_background, 2130772223};
        public static final int Sticker_sticker_transform_background = 0;
        public static final int Sticker_sticker_close_background = 1;
    
        /**
         * Declared before its array, which is legal because it is a constant. It must stay 0 while
         * cover is the only entry.
         */
        public static final int WebImageViewWithCover_cover = 0; 
        public static final int[] WebImageViewWithCover = {R.attr.cover};

        static {
            // Index values must equal the positions in their arrays above; a mismatch reads another
            // attribute's value.
            FixedProportionImageView_fixedProportion = 0;
            FixedProportionImageView_heightBased = 1;
            FixedProportionImageView_maskedColor = 2;
            FixedProportionImageView_needColorMask = 3;
            RotateTextView_degree = 0;
            RoundImageView_borderRadius = 0;
            RoundImageView_type = 1;
        }
    
    
        public styleable() {
            // 引用 BreakPreverified，防止类被预校验
            try {
                // Swallows any Throwable from the BreakPreverified reference.
                BreakPreverified.class.getClass();
            } catch (Throwable e) {
            }
        }

    }
}
