package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R
{
  public R()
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

    /**
     * Array resource ids; each value must match an entry in the packaged resource table.
     */
    public static final class array
    {
      public static final int xwalk_resources_list = 2131296262;

      public array()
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

    /**
     * Attribute ids. mgjToastStyle's value, 2130772140, also appears inside R.styleable.MGJToastTheme,
     * and the two must stay equal.
     */
    public static final class attr
    {
      public static final int mgjToastStyle = 2130772140;
      public static final int select_dialog_multichoice = 2130772006;
      public static final int select_dialog_singlechoice = 2130772007;

      public attr()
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

    /**
     * Color resource ids. They are inlined into callers at compile time, so a change here needs every
     * referencing class rebuilt.
     */
    public static final class color
    {
      public static final int color_picker_background_color = 2131558490;
      public static final int color_picker_border_color = 2131558491;
      public static final int dropdown_dark_divider_color = 2131558534;
      public static final int dropdown_divider_color = 2131558535;

      public color()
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

    /**
     * Dimension resource ids. A static final int is copied into each class that uses it when compiled,
     * so a renumbered id here alone leaves callers stale.
     */
    public static final class dimen
    {
      public static final int color_button_height = 2131230828;
      public static final int color_picker_gradient_margin = 2131230829;
      public static final int config_min_scaling_span = 2131230830;
      public static final int config_min_scaling_touch_major = 2131230831;
      public static final int dropdown_item_divider_height = 2131230877;
      public static final int dropdown_item_height = 2131230878;
      public static final int link_preview_overlay_radius = 2131230906;

      public dimen()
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

    /**
     * Drawable resource ids are not contiguous by name, for example dropdown_popup_background_up
     * 2130837786 then ic_menu_share_holo_light 2130837966, so never derive one id by adding an offset
     * to another.
     */
    public static final class drawable
    {
      public static final int color_button_background = 2130837727;
      public static final int color_picker_advanced_select_handle = 2130837728;
      public static final int color_picker_border = 2130837729;
      public static final int dropdown_popup_background = 2130837784;
      public static final int dropdown_popup_background_down = 2130837785;
      public static final int dropdown_popup_background_up = 2130837786;
      public static final int ic_menu_share_holo_light = 2130837966;
      public static final int ic_search = 2130838003;
      public static final int ondemand_overlay = 2130838718;
      public static final int toast_bg = 2130839297;
      public static final int verify_checkmark = 2130839344;

      public drawable()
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

    /**
     * View ids. The numbers do not follow name order, so an id must never be computed from another
     * one.
     */
    public static final class id
    {
      public static final int ampm = 2131626275;
      public static final int color_button_swatch = 2131626823;
      public static final int color_picker_advanced = 2131625104;
      public static final int color_picker_simple = 2131625105;
      public static final int date_picker = 2131625115;
      public static final int date_time_suggestion = 2131625117;
      public static final int date_time_suggestion_label = 2131625119;
      /**
       * date_time_suggestion_value (2131625118) is one below its label (2131625119) though listed
       * after it, so any ordering must come from the names.
       */
      public static final int date_time_suggestion_value = 2131625118;
      public static final int dropdown_icon = 2131625154;
      public static final int dropdown_label = 2131625152;
      public static final int dropdown_label_wrapper = 2131625151;
      public static final int dropdown_popup_window = 2131623940;
      public static final int dropdown_sublabel = 2131625153;
      public static final int gradient = 2131625102;
      public static final int gradient_border = 2131625101;
      /**
       * hour, minute, second_colon, second, second_dot, milli and ampm run from 2131626269 to
       * 2131626275 in that order, unlike the alphabetical listing here.
       */
      public static final int hour = 2131626269;
      public static final int milli = 2131626274;
      public static final int minute = 2131626270;
      public static final int more_colors_button = 2131625107;
      public static final int more_colors_button_border = 2131625106;
      public static final int pickers = 2131626678;
      public static final int position_in_year = 2131626679;
      public static final int second = 2131626272;
      public static final int second_colon = 2131626271;
      public static final int second_dot = 2131626273;
      public static final int seek_bar = 2131625103;
      public static final int select_action_menu_copy = 2131626826;
      public static final int select_action_menu_cut = 2131626825;
      public static final int select_action_menu_paste = 2131626827;
      public static final int select_action_menu_select_all = 2131626824;
      public static final int select_action_menu_share = 2131626828;
      public static final int select_action_menu_web_search = 2131626829;
      public static final int selected_color_view = 2131625109;
      public static final int selected_color_view_border = 2131625108;
      public static final int text = 2131624624;
      public static final int time_picker = 2131625116;
      public static final int title = 2131624026;
      public static final int year = 2131626680;

      public id()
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

    /**
     * Layout resource ids. R.layout.date_time_suggestion and R.id.date_time_suggestion share a name
     * but hold distinct values, 2130968891 versus 2131625117, so pass the one of the right type.
     */
    public static final class layout
    {
      public static final int color_picker_advanced_component = 2130968885;
      public static final int color_picker_dialog_content = 2130968886;
      public static final int color_picker_dialog_title = 2130968887;
      public static final int date_time_picker_dialog = 2130968890;
      public static final int date_time_suggestion = 2130968891;
      public static final int dropdown_item = 2130968902;
      public static final int multi_field_time_picker_dialog = 2130969215;
      public static final int two_field_date_picker = 2130969331;

      public layout()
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

    /**
     * Menu resource id; it must match the packaged resource table, or lookup throws
     * Resources.NotFoundException.
     */
    public static final class menu
    {
      public static final int select_action_menu = 2131689472;

      public menu()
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

    public static final class raw
    {
      /**
       * Raw resource id. Like every constant here, it is inlined into callers when compiled.
       */
      public static final int xwalk = 2131099667;

      public raw()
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

    /**
     * String resource ids. As static final ints, each value is copied into every class that uses it at
     * compile time, so renumbering here needs those classes rebuilt as well.
     */
    public static final class string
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

      public string()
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

    public static final class style
    {
      /**
       * Style ids. MGJToastStyleDefault and MGJToastThemeDefault are consecutive (2131427523,
       * 2131427524) but must still be referenced by name.
       */
      public static final int DropdownPopupWindow = 2131427360;
      public static final int MGJToastStyleDefault = 2131427523;
      public static final int MGJToastThemeDefault = 2131427524;
      public static final int SelectActionMenuShare = 2131427375;
      public static final int SelectActionMenuWebSearch = 2131427376;
      public static final int SelectPopupDialog = 2131427377;

      public style()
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

    public static final class styleable
    {
      public static final int MGJToastStyle_android_background = 1;
      public static final int MGJToastStyle_android_textColor = 0;
      public static final int MGJToastTheme_mgjToastStyle = 0;
      /**
       * Element order must match the index constants above, because styled attribute results are read
       * back by these positions.
       */
      public static final int[] MGJToastStyle = { 16842904, 16842964 };
      /**
       * The single element equals R.attr.mgjToastStyle, 2130772140.
       */
      public static final int[] MGJToastTheme = { 2130772140 };

      public styleable()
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
}
