package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Drawable resource ids are not contiguous by name, for example dropdown_popup_background_up
 * 2130837786 then ic_menu_share_holo_light 2130837966, so never derive one id by adding an offset
 * to another.
 */
public final class R$drawable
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

  public R$drawable()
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
