package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * View ids. The numbers do not follow name order, so an id must never be computed from another
 * one.
 */
public final class R$id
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

  public R$id()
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
