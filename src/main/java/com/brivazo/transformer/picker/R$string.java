package com.brivazo.transformer.picker;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Android resource ids for strings. Text is fetched by this number at run time, and the field
 * value is not the text.
 */
public final class R$string {
  public static final int abc_action_bar_home_description = 2131165185;
  /**
   * Ids are not grouped by name prefix: this entry is 2131165498 while the neighbouring
   * abc_action_bar_home_description is 2131165185. Rely on the field rather than on any ordering.
   */
  public static final int abc_action_bar_home_description_format = 2131165498;
  public static final int abc_action_bar_home_subtitle_description_format = 2131165499;
  public static final int abc_action_bar_up_description = 2131165186;
  public static final int abc_action_menu_overflow_description = 2131165187;
  public static final int abc_action_mode_done = 2131165188;
  public static final int abc_activity_chooser_view_see_all = 2131165189;
  public static final int abc_activitychooserview_choose_application = 2131165190;
  public static final int abc_search_hint = 2131165500;
  public static final int abc_searchview_description_clear = 2131165191;
  public static final int abc_searchview_description_query = 2131165192;
  public static final int abc_searchview_description_search = 2131165193;
  public static final int abc_searchview_description_submit = 2131165194;
  public static final int abc_searchview_description_voice = 2131165195;
  public static final int abc_shareactionprovider_share_with = 2131165196;
  public static final int abc_shareactionprovider_share_with_application = 2131165197;
  public static final int abc_toolbar_collapse_description = 2131165501;
  public static final int action_settings = 2131165503;
  public static final int app_name = 2131165506;
  public static final int cancel = 2131165536;
  public static final int cancel_download = 2131165537;
  public static final int hello_world = 2131165591;
  public static final int list_nomore = 2131165737;
  public static final int loginfail_tsj = 2131165744;
  public static final int logining_tsj = 2131165745;
  public static final int net_err = 2131165838;
  public static final int net_err_xd = 2131165839;
  public static final int no_storage_card = 2131165846;
  public static final int no_such_app_for_now = 2131165847;
  public static final int not_enough_space = 2131165848;
  public static final int picker_album = 2131165973;
  public static final int picker_camera = 2131165974;
  public static final int picker_camera_dir_name = 2131165975;
  public static final int picker_dialog_open_camera_faild_title = 2131165976;
  public static final int picker_dialog_yes = 2131165977;
  public static final int picker_title_center_next = 2131165978;
  public static final int picker_title_no_photo = 2131165979;
  public static final int picker_title_right_next = 2131165980;
  public static final int preparing_card = 2131165984;
  public static final int rotate = 2131166001;
  /**
   * save here is 2131166003, unlike R$id.save at 2131625114. Passing the view id where a string id
   * is expected refers to a different or absent resource.
   */
  public static final int save = 2131166003;
  public static final int saving_image = 2131166004;
  public static final int server_err = 2131166017;
  public static final int share_a_da = 2131166019;
  public static final int share_a_good = 2131166020;
  public static final int share_a_picture = 2131166021;
  public static final int share_fail = 2131166027;
  public static final int share_low_wechat = 2131166028;
  public static final int share_need_reauth = 2131166029;
  public static final int share_no_qq = 2131166030;
  public static final int share_no_qq_zone = 2131166031;
  public static final int share_no_sdcard = 2131166032;
  public static final int share_no_wechat = 2131166033;
  public static final int share_save_fail = 2131166034;
  public static final int share_save_success = 2131166035;
  public static final int share_success = 2131166038;
  public static final int status_bar_notification_info_overflow = 2131166055;
  public static final int tips_net_offline = 2131166071;
  public static final int token_err = 2131166085;
  public static final int tslogin_status_error = 2131166086;
  public static final int weibo_not_support = 2131166110;
  
  /**
   * Touches BreakPreverified and catches any Throwable, so construction always completes normally.
   */
  public R$string() {
    try {
      Class localClass = BreakPreverified.class;
      return;
    } catch (Throwable localThrowable) {
      return;
    }
  }
}
