package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Layout resource ids. R$layout.date_time_suggestion and R$id.date_time_suggestion share a name
 * but hold distinct values, 2130968891 versus 2131625117, so pass the one of the right type.
 */
public final class R$layout
{
  public static final int color_picker_advanced_component = 2130968885;
  public static final int color_picker_dialog_content = 2130968886;
  public static final int color_picker_dialog_title = 2130968887;
  public static final int date_time_picker_dialog = 2130968890;
  public static final int date_time_suggestion = 2130968891;
  public static final int dropdown_item = 2130968902;
  public static final int multi_field_time_picker_dialog = 2130969215;
  public static final int two_field_date_picker = 2130969331;

  public R$layout()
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
