package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * View ids. Constant fields can be switch case labels; those assigned in the static block cannot
 * and are read at run time.
 */
public final class R$id {
	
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
    
    public R$id() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }
}
