package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Constants and static-block values are mixed. Only the constants can be case labels or annotation
 * values.
 */
public final class R$string {
	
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
    public R$string() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }
}
