package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Color resource ids. They are inlined into callers at compile time, so a change here needs every
 * referencing class rebuilt.
 */
public final class R$color
{
  public static final int color_picker_background_color = 2131558490;
  public static final int color_picker_border_color = 2131558491;
  public static final int dropdown_dark_divider_color = 2131558534;
  public static final int dropdown_divider_color = 2131558535;

  public R$color()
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
