package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * String resource ids. As static final ints, each value is copied into every class that uses it at
 * compile time, so renumbering here needs those classes rebuilt as well.
 */
public final class R$string
{
  /**
   * accessibility_* ids run consecutively from 2131165198 to 2131165207, but nothing enforces
   * this, so reference them only by name.
   */
  public static final int accessibility_date_picker_month = 2131165198;
  public static final int accessibility_date_picker_week = 2131165199;
  public static final int accessibility_date_picker_year = 2131165200;
  public static final int accessibility_datetime_picker_date = 2131165201;
  public static final int accessibility_datetime_picker_time = 2131165202;
  public static final int accessibility_time_picker_ampm = 2131165203;
  public static final int accessibility_time_picker_hour = 2131165204;
  public static final int accessibility_time_picker_milli = 2131165205;
  public static final int accessibility_time_picker_minute = 2131165206;
  public static final int accessibility_time_picker_second = 2131165207;
  public static final int actionbar_share = 2131165208;
  public static final int actionbar_web_search = 2131165209;
  /**
   * app_name, 2131165506, breaks the run between actionbar_web_search (2131165209) and
   * autofill_popup_content_description (2131165210), so ids cannot be stepped through by adding
   * one.
   */
  public static final int app_name = 2131165506;
  public static final int autofill_popup_content_description = 2131165210;
  public static final int color_picker_button_black = 2131165211;
  public static final int color_picker_button_blue = 2131165212;
  public static final int color_picker_button_cancel = 2131165213;
  public static final int color_picker_button_cyan = 2131165214;
  public static final int color_picker_button_green = 2131165215;
  public static final int color_picker_button_magenta = 2131165216;
  public static final int color_picker_button_more = 2131165217;
  public static final int color_picker_button_red = 2131165218;
  public static final int color_picker_button_set = 2131165219;
  public static final int color_picker_button_white = 2131165220;
  public static final int color_picker_button_yellow = 2131165221;
  public static final int color_picker_dialog_title = 2131165222;
  public static final int color_picker_hue = 2131165223;
  public static final int color_picker_saturation = 2131165224;
  public static final int color_picker_value = 2131165225;
  public static final int copy_to_clipboard_failure_message = 2131165226;
  public static final int crosswalk_install_title = 2131165552;
  public static final int date_picker_dialog_clear = 2131165227;
  public static final int date_picker_dialog_other_button_label = 2131165228;
  public static final int date_picker_dialog_set = 2131165229;
  public static final int date_picker_dialog_title = 2131165230;
  public static final int date_time_picker_dialog_title = 2131165231;
  public static final int decompression_progress_message = 2131165556;
  /**
   * download_* ids happen to follow name order from 2131165563 to 2131165572, but the numbering
   * comes from the resource table, not from this listing.
   */
  public static final int download_already_exists_toast = 2131165563;
  public static final int download_failed_device_not_found = 2131165564;
  public static final int download_failed_insufficient_space = 2131165565;
  public static final int download_failed_message = 2131165566;
  public static final int download_failed_time_out = 2131165567;
  public static final int download_failed_toast = 2131165568;
  public static final int download_finished_toast = 2131165569;
  public static final int download_no_permission_toast = 2131165570;
  public static final int download_progress_message = 2131165571;
  public static final int download_start_toast = 2131165572;
  public static final int http_auth_log_in = 2131165595;
  public static final int http_auth_password = 2131165596;
  public static final int http_auth_title = 2131165597;
  public static final int http_auth_user_name = 2131165598;
  public static final int js_alert_title = 2131165661;
  public static final int js_confirm_title = 2131165662;
  public static final int js_prompt_title = 2131165663;
  /**
   * low_memory_error (2131165232) sits in the same run as the media_player_* ids, while
   * market_open_failed_message (2131165756) does not, so name order says nothing about numbering.
   */
  public static final int low_memory_error = 2131165232;
  public static final int market_open_failed_message = 2131165756;
  public static final int media_player_error_button = 2131165233;
  public static final int media_player_error_text_invalid_progressive_playback = 2131165234;
  public static final int media_player_error_text_unknown = 2131165235;
  public static final int media_player_error_title = 2131165236;
  public static final int media_player_loading_video = 2131165237;
  public static final int month_picker_dialog_title = 2131165238;
  public static final int opening_file_error = 2131165239;
  public static final int password_generation_popup_content_description = 2131165240;
  public static final int profiler_error_toast = 2131165241;
  public static final int profiler_no_storage_toast = 2131165242;
  public static final int profiler_started_toast = 2131165243;
  public static final int profiler_stopped_toast = 2131165244;
  public static final int ssl_alert_title = 2131166043;
  /**
   * Each startup_*_title is one above its _message, for example not_found 2131166050 and
   * 2131166049. Pair them by name, never by offset.
   */
  public static final int startup_architecture_mismatch_message = 2131166045;
  public static final int startup_architecture_mismatch_title = 2131166046;
  public static final int startup_newer_version_message = 2131166047;
  public static final int startup_newer_version_title = 2131166048;
  public static final int startup_not_found_message = 2131166049;
  public static final int startup_not_found_title = 2131166050;
  public static final int startup_older_version_message = 2131166051;
  public static final int startup_older_version_title = 2131166052;
  public static final int startup_signature_check_error_message = 2131166053;
  public static final int startup_signature_check_error_title = 2131166054;
  public static final int time_picker_dialog_am = 2131165245;
  public static final int time_picker_dialog_hour_minute_separator = 2131165246;
  public static final int time_picker_dialog_minute_second_separator = 2131165247;
  public static final int time_picker_dialog_pm = 2131165248;
  public static final int time_picker_dialog_second_subsecond_separator = 2131165249;
  public static final int time_picker_dialog_title = 2131165250;
  public static final int week_picker_dialog_title = 2131165251;
  /**
   * The xwalk_* ids form a block from 2131166111 to 2131166114, apart from the other ids. An entry
   * missing from the packaged table makes lookup throw Resources.NotFoundException.
   */
  public static final int xwalk_cancel = 2131166111;
  public static final int xwalk_close = 2131166112;
  public static final int xwalk_continue = 2131166113;
  public static final int xwalk_retry = 2131166114;

  public R$string()
  {
    try
    {
      // Referencing BreakPreverified keeps this class from being pre-verified
      Class preverifiedClass = BreakPreverified.class;
      return;
    }
    catch (Throwable ignored)
    {
    }
  }
}
